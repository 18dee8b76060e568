package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Course page callbacks of Act_CourseSinglePresenter: the file list, the download-all list, the
 * free-file registration, the course bookmark and the file bookmark.
 */
public interface Act_CourseSingleView {
    // file list (get_files)
    void showWait();

    void removeWait();

    void Get_List(Ser_Products_Single response);

    void onServerFailure(Ser_Products_Single response);

    void onFailure(String message);

    // every file of the course (get_allfile)
    void showWait_all_files();

    void removeWait_all_files();

    void Get_List_File_all_filess(Ser_all_file response);

    void onServerFailure_all_files(Ser_all_file response);

    void onFailure_all_files(String message);

    // free file registration; free_type and schedule_id_for_free come back as given to freeFile
    void showWait_freeFile();

    void removeWait_freeFile();

    void response_freeFile(Ser_Favorite_Store response, String free_type, int schedule_id_for_free);

    void onServerFailure_freeFile(Ser_Favorite_Store response);

    void onFailure_freeFile(String message);

    // course bookmark
    void showWaitFav();

    void removeWaitFav();

    void Favorite_Store(Ser_Favorite_Store response);

    void onServerFailureFav(Ser_Favorite_Store response);

    void onFailureFav(String message);

    // file bookmark
    void showWaitFavclass();

    void removeWaitFavclass();

    void Favorite_Storeclass(Ser_Favorite_Store response);

    void onServerFailureFavclass(Ser_Favorite_Store response);

    void onFailureFavclass(String message);
}

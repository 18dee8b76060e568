/*
 * Declares the callbacks that report results for the main screen's content sections, grouped by a
 * name suffix such as _slider, _blog or _Stories. Most groups have a showWait/removeWait pair, an
 * onFailure that takes a message string, and a Responce and an onServerFailure that take the same
 * model type, so an implementer handles both a success payload and a server-failure payload of
 * that type. The unsuffixed group for Ser_First_Page also has blockUser, blockDevice and code500.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;

public interface MainView {
    /**
     * blockUser and blockDevice take no arguments, unlike the other first-page callbacks, which
     * all carry a message or a Ser_First_Page.
     */
    void blockUser();
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void Responce(Ser_First_Page ser_first_page);
    /**
     * code500, onServerFailure and Responce all receive a Ser_First_Page, so an implementer gets
     * the model on the success path and on both error paths.
     */
    void code500(Ser_First_Page ser_first_page);
    void blockDevice();
    void onServerFailure(Ser_First_Page ser_first_page);

    void showWait_slider();
    void removeWait_slider();
    void onFailure_slider(String appErrorMessage);
    /**
     * The slider, banner, ad and special-offer groups all use Ser_Sliders, so only the method name
     * tells these four sections apart.
     */
    void Responce_slider(Ser_Sliders banner);
    void onServerFailure_slider(Ser_Sliders banner);

    void showWait_banner();
    void removeWait_banner();
    void onFailure_banner(String appErrorMessage);
    void Responce_banner(Ser_Sliders banner);
    void onServerFailure_banner(Ser_Sliders banner);

    void showWait_teacher();
    void removeWait_teacher();
    void onFailure_teacher(String appErrorMessage);
    void Responce_teacher(Ser_Teacher ser_teacher);
    void onServerFailure_teacher(Ser_Teacher ser_teacher);

    void showWait_category();
    void removeWait_category();
    void onFailure_category(String appErrorMessage);
    void Responce_category(Ser_Category ser_category);
    void onServerFailure_category(Ser_Category ser_category);

    void showWait_blog();
    void removeWait_blog();
    void onFailure_blog(String appErrorMessage);
    void Responce_blog(Ser_Blogs ser_blog);
    void onServerFailure_blog(Ser_Blogs ser_blog);

    void showWait_training();
    void removeWait_training();
    void onFailure_training(String appErrorMessage);
    void Responce_training(Ser_Trainings ser_category);
    void onServerFailure_training(Ser_Trainings ser_category);

    void showWait_mytraining();
    void removeWait_mytraining();
    void onFailure_mytraining(String appErrorMessage);
    /**
     * The mytraining group takes Ser_Products from BaseModel, not Ser_Trainings like the training
     * group.
     */
    void Responce_mytraining(Ser_Products ser_category);
    void onServerFailure_mytraining(Ser_Products ser_category);

    void showWait_ad();
    void removeWait_ad();
    void onFailure_ad(String appErrorMessage);
    void Responce_ad(Ser_Sliders sliders);
    void onServerFailure_ad(Ser_Sliders sliders);

    void showWait_special_offer();
    void removeWait_special_offer();
    void onFailure_special_offer(String appErrorMessage);
    void Responce_special_offer(Ser_Sliders sliders);
    void onServerFailure_special_offer(Ser_Sliders sliders);


    void showWait_tag();
    void removeWait_tag();
    void onFailure_tag(String s);
    void Responce_tag(Ser_Carets serTag);
    void onServerFailure_tag(Ser_Carets serTag);

    void showWait_shop_product();
    void removeWait_shop_product();
    void onFailure_shop_product(String s);
    /**
     * In the shop-product group the server-failure callback is declared before the response
     * callback, and both take Ser_Trainings.
     */
    void onServerFailure_shop_product(Ser_Trainings serary);
    void Responce_shop_product(Ser_Trainings serary);

    /**
     * SortConfigs has no showWait/removeWait pair, and its declarations are interleaved with those
     * of the Stories group.
     */
    void onFailure_SortConfigs(String s);
    void showWait_Stories();
    void removeWait_Stories();
    void onFailure_Stories(String s);
    void Responce_SortConfigs(Ser_SortConfigs ser_SortConfigs);
    void onServerFailure_SortConfigs(Ser_SortConfigs ser_SortConfigs);
    void Responce_Stories(Ser_Stories ser_stories);
    void onServerFailure_Stories(Ser_Stories ser_stories);
}

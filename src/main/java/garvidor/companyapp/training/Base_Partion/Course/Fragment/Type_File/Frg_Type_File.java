package garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File;

import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The page of a course's files of one type. Only injected (ApplicationComponent.inject_video_file);
 * nothing present shows it.
 */
public class Frg_Type_File extends Fragment {
    public RetrofitApiInterface retrofitApiInterface;
}

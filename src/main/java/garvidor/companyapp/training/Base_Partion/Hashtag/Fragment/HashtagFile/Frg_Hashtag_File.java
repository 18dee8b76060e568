package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile;

import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * A page of the hashtag screens. Nothing in the app shows it yet; Dagger sets
 * retrofitApiInterface through inject_frg_hashtag_file.
 */
public class Frg_Hashtag_File extends Fragment {

    public RetrofitApiInterface retrofitApiInterface;
}

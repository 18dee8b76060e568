package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum;

import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * A page of the hashtag screens. Nothing in the app shows it yet; Dagger sets
 * retrofitApiInterface through inject_frg_hashtag_forum.
 */
public class Frg_Hashtag_Forum extends Fragment {

    public RetrofitApiInterface retrofitApiInterface;
}

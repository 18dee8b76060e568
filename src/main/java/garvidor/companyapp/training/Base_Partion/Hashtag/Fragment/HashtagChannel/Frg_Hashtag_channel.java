package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel;

import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * A page of the hashtag screens. Nothing in the app shows it yet; Dagger sets
 * retrofitApiInterface through inject_frg_hashtag_channel.
 */
public class Frg_Hashtag_channel extends Fragment {

    public RetrofitApiInterface retrofitApiInterface;
}

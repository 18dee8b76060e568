package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The list of all hashtags. Nothing in the app starts it yet; Dagger sets retrofitInterface
 * through inject_allcarets_list.
 */
public class Act_List_All_Caters extends AppCompatActivity {

    public RetrofitApiInterface retrofitInterface;
}

package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Channel list. Links may pass a category uuid as "category_uuid".
 */
public class Act_List_All_Channel extends AppCompatActivity {
    /**
     * Number of channel posts not seen yet; the home page reads it when it is created.
     */
    public static int newPostCount;
    public RetrofitApiInterface retrofitInterface;
}

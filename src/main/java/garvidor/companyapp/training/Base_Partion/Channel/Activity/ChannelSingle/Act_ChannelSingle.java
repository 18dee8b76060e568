package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * One channel; callers pass its uuid as "uuid".
 */
public class Act_ChannelSingle extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}

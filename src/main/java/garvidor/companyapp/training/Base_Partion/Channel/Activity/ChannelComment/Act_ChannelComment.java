package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Comments of a channel post; callers pass the post uuid as "messageTitle_uuid".
 */
public class Act_ChannelComment extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}

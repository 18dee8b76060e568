package garvidor.companyapp.training.Base_Partion.Story.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Vote dialog of a story, shown as a dialog-styled activity.
 */
public class Dialog_Vote extends AppCompatActivity {
    public RetrofitApiInterface retrofitApiInterface;
}

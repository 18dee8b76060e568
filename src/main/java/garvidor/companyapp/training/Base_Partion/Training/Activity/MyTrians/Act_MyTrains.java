package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The signed-in user's trainings. Only the navigation target so far: it has no screen of its own.
 */
public class Act_MyTrains extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}

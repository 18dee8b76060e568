package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * All trainings list (extra category_uuid, optional). Only the navigation target so far: it has no screen of its own.
 */
public class Act_List_All_Train extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}

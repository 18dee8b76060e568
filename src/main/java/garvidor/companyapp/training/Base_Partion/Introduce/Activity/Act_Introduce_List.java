package garvidor.companyapp.training.Base_Partion.Introduce.Activity;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * List of the people the user shared a course's access with, started with the extra
 * "product_uuid" (Frg_Training, Frg_Training_Percent).
 */
public class Act_Introduce_List extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}

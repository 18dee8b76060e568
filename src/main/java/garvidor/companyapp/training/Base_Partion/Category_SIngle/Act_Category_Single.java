package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * One category; callers pass its uuid as "product_uuid".
 */
public class Act_Category_Single extends AppCompatActivity {
    public RetrofitApiInterface retrofitApiInterface;
}

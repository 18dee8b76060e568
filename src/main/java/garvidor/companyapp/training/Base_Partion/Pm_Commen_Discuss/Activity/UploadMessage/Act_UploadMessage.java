package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Screen to write a new conversation for a product, started with the extras "type" ("text"),
 * "product_uuid" and "type_product" (Act_Training_Single).
 */
public class Act_UploadMessage extends AppCompatActivity {
    public RetrofitApiInterface retrofitInterface;
}

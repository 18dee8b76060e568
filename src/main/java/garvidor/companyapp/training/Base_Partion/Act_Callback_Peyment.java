package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Act_Callback_Peyment extends AppCompatActivity {

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    public String typeLink;
    public String valueLink;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpush);
        _bindViews();
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        initiInnerLike();
    }

    private void _bindViews() {
    }

    private void initiInnerLike() {
        //get Data
        Uri data = this.getIntent().getData();
        if (data != null && data.toString().contains("sookhtejet") && data.toString().split("\\?").length > 1) {
            String secleteTant = data.toString().split("\\?")[1];
            // query parameters by position: type, value, wallet, status, ...
            String[] arrayTa = secleteTant.split("&");
            for (int s = 0; s < arrayTa.length; s++) {
                String[] crosTa = arrayTa[s].split("=");
                if (crosTa.length > 1) {
                    switch (s) {
                        case 0:
                            typeLink = crosTa[1];
                            break;
                        case 1:
                            valueLink = crosTa[1];
                            break;
                        case 2:
                            sharedPreference.setWallet(crosTa[1]);
                            break;
                        case 3:
                            int status = Integer.parseInt(crosTa[1]);
                            break;
                        case 4:
                            if (arrayTa.length != 5 || crosTa[1].contains("-1"))
                                typeLink = "";
                            break;
                    }
                }
            }
        }

        //start -- Next Page
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        intent.putExtra("type_link", typeLink);
        intent.putExtra("value_link", valueLink);
        startActivity(intent);
        finish();
    }


}

/*
 * Handles the return link after a payment. It reads the launching URI and takes values from the
 * query string by position. It stores one of them as the wallet in ClsSharedPreference and
 * forwards type and value to Splash as type_link and value_link. sharedPreference and contInst are
 * set in onCreate before readLink, since readLink uses both.
 */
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
        readLink();
    }

    private void _bindViews() {
    }

    private void readLink() {
        //get Data
        Uri data = this.getIntent().getData();
        if (data != null && data.toString().contains("sookhtejet")) {
            String[] parts = data.toString().split("\\?");
            String query = parts.length > 1 ? parts[1] : "";
            // query parameters by position: type, value, wallet, status, ...
            String[] params = query.split("&");
            // Position 0 gives the type, 1 the value and 2 the wallet, which is saved before
            // Splash starts. Pairs without = are skipped, and values are not URL-decoded.
            for (int s = 0; s < params.length; s++) {
                String[] pair = params[s].split("=");
                if (pair.length > 1) {
                    switch (s) {
                        case 0:
                            typeLink = pair[1];
                            break;
                        case 1:
                            valueLink = pair[1];
                            break;
                        case 2:
                            sharedPreference.setWallet(pair[1]);
                            break;
                        case 3:
                            int status = Integer.parseInt(pair[1]);
                            break;
                        case 4:
                            // This case runs only when a fifth pair exists, so params.length != 5
                            // catches six or more pairs. The type is also cleared when that value
                            // contains -1, as in a=course&b=7&c=100&d=1&e=-1, so Splash gets an
                            // empty type_link.
                            if (params.length != 5 || pair[1].contains("-1"))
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

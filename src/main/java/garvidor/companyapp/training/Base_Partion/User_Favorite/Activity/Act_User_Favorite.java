/*
 * Hosts Frg_User_Favorite in fl_container under a back-button bar. The component injects
 * retrofitApiInterface, and ViewPump wraps the base context for this activity's views.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The user's favourites screen: a title bar over Frg_User_Favorite, which loads the list.
 */
public class Act_User_Favorite extends AppCompatActivity {
    public RetrofitApiInterface retrofitApiInterface;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so that ViewPump's interceptors act on the views this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_favorite);
        ((Global) getApplication()).getGitHubComponent().inject_user_favorite(this);
        // The back icon closes only this screen.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Only on first creation; after recreation the fragment manager restores the fragment it
        // already had, so adding it again would put a second list on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, new Frg_User_Favorite())
                    .commit();
        }
    }
}

/*
 * Shows a paged list of the user's favourite shop products and handles the end of the session.
 * onCreate binds the views and injects the network interface, and only then builds the presenter,
 * which reports back through showWait, removeWait, Response and the failure callbacks. The adapter
 * holds listinfo itself, so Response fills that list and then notifies. Paging state lives in
 * current_paging and mHaveMoreDataToLoad, which the first load, the scroll listener and the
 * callbacks all share. A sign-out sets loggedOut, which later logout replies and onDestroy check.
 */
package garvidor.companyapp.training.Base_Partion.FavProduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.User_FavoriteView;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.User_Favorite_Presenter;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The signed-in user's bookmarked shop products, page by page, in the shop's rows. The views and
 * the retry and back clicks are bound by Act_FavProduct_ViewBinding.
 */
public class Act_FavProduct extends AppCompatActivity implements User_FavoriteView, UnauthorizedView {
    /**
     * The favourites category of shop products.
     */
    private static final String CATEGORY_SHOP = "shop";

    public RetrofitApiInterface retrofitInterface;
    RelativeLayout rlNoWifi;
    RelativeLayout rlRetry;
    RelativeLayout rlLoading;
    RelativeLayout rlMain;
    ProgressView pv_loadingbt;
    TextView tvNoitem;
    TextView tv_title;
    RecyclerView rvList;

    private Context continst;
    private ClsSharedPreference sharedPreference;
    private User_Favorite_Presenter presenter;
    private Adapter_Shop adapter;
    private LinearLayoutManager mLayoutManager;
    private List<Obj_Data> listinfo = new ArrayList<>();
    private int current_paging = 1;
    private boolean mHaveMoreDataToLoad = false;
    private boolean loggedOut;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_product);
        new Act_FavProduct_ViewBinding(this);
        continst = this;
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) getApplication()).getGitHubComponent().inject_favorite_list(this);
        presenter = new User_Favorite_Presenter(retrofitInterface, this, continst, this);

        tv_title.setText(R.string.Favoriteproduct);
        adapter = new Adapter_Shop(continst, "all");
        adapter.setData(listinfo);
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        // The first load goes through the same path as the retry click.
        clicktvAll_tryconnection();
    }

    /**
     * A sign-out's logout request is left to reach the server.
     */
    @Override
    protected void onDestroy() {
        if (!loggedOut)
            presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Starts over from page one; later pages follow the scroll while pages come back full.
     */
    public void clicktvAll_tryconnection() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            // Kept false until the first page answers, so scrolling cannot ask for page two early.
            mHaveMoreDataToLoad = false;
            presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), CATEGORY_SHOP, current_paging);
            // Drops the listener left by an earlier retry, so only one listener asks for pages.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page number passed in is not used; current_paging drives the request.
                    // The flag is cleared before asking, so further scroll callbacks cannot
                    // request the same page twice.
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        current_paging += 1;
                        presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), CATEGORY_SHOP, current_paging);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page one hides the list behind the full-screen loader. Later pages keep the rows and
        // show the bottom spinner.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
    }

    /**
     * Page one replaces the rows, later pages add to them.
     */
    @Override
    public void Response(Ser_Products response) {
        try {
            if (current_paging == 1) {
                listinfo.clear();
            }
            // Appends to the list the adapter already holds, so notifying is enough to show the
            // new rows.
            listinfo.addAll(response.getData());
            adapter.notifyDataSetChanged();
            tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
            // A full page means there may be more. With 10 per page, 10 rows back allows the next
            // load and 7 ends it. Any exception in this block, such as a missing data or meta
            // part, is only printed.
            mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServerFailure(Ser_Products response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The logout request is sent, and the local session is cleared and Splash restarted at once.
     */
    @Override
    public void SetLogOut() {
        // Set first so logoutToSplash returns at once for this request's reply. The session is
        // then cleared and Splash started only once, and onDestroy leaves the presenter running.
        loggedOut = true;
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so back cannot return to
        // the signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * No progress is shown for a logout started here, since the session is already cleared when
     * the request goes out.
     */
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * Every logout reply, success or either kind of failure, ends in logoutToSplash.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        logoutToSplash();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        logoutToSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        logoutToSplash();
    }

    /**
     * Clears the session and opens Splash only when SetLogOut has not already done so. It does not
     * call finish, and CLEAR_TASK removes this screen along with the rest of the task.
     */
    private void logoutToSplash() {
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}

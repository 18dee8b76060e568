/*
 * Activity shown as a centered, full-width dialog for creating an FM category or editing one
 * passed in as JSON. On start it loads the selectable icons through the presenter and keeps them
 * until the icon view is tapped. A popup then returns the chosen icon through
 * onSelectIconListener. Submit reads the title, checks that both a title and an icon are set, and
 * sends a create or edit request. On success the activity finishes with RESULT_OK. Each click goes
 * through FmCategoryClickListener, then a static dispatch method, then a private handler and a
 * public action method.
 */
package garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate.popupIcons.OnDataReceivedListener;
import garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate.popupIcons.PopupFmIcon;
import garvidor.companyapp.training.Base_Partion.FM.models.ObjFmCategory;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmCategory;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Fm_CreateCategoryDialog extends AppCompatActivity implements FM_CreateCategoryView, OnDataReceivedListener {
    public Fm_CreateCategoryDialog activity;
    /**
     * Must be set by the injection in onCreate before the presenter is built, because the
     * presenter receives this value.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    private FM_CreateCategoryPresenter fm_CreateCategoryPresenter;
    public ClsSharedPreference sharedPreference;
    /**
     * Read from the launching intent and passed to the server unchanged on submit.
     */
    private String type;

    public RelativeLayout noWifiLayout, retryLayout, loadingLayout;
    public TextView titleText;
    public ImageView iconView;
    public EditText titleInput;
    public View submitView, submitLoading;

    /**
     * Holds the title and chosen icon that are sent on submit. An edit replaces it with the object
     * parsed from the intent, which keeps that category's id and icon.
     */
    private ObjFmCategory objFmCategory = new ObjFmCategory() ;
    /**
     * Stays null until the icon request succeeds. Until then a tap on the icon view does nothing.
     */
    private List<ObjFmCategory> iconList;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window spans the full width and wraps its content height, which makes the activity
        // look like a dialog.
        this.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_fm_add_category);
        ((Global) getApplication()).getGitHubComponent().inject_fm_create_category(this);
        // Views are bound before any other step, because edit mode and getInfo both touch them.
        _bindViews();

        activity = this;
        fm_CreateCategoryPresenter =new FM_CreateCategoryPresenter(retrofitApiInterface,this);
        sharedPreference=new ClsSharedPreference(activity);

        type=getIntent().getStringExtra("type");
        // If this JSON extra is present the screen switches to edit mode: it parses the category,
        // sets the edit header and prefills the title and icon.
        String obj_category=getIntent().getStringExtra("obj_category");
        if (obj_category!=null){
            objFmCategory= Global.convertStringToObj(obj_category,ObjFmCategory.class);
            titleText.setText("ویرایش دسته بندی");
            titleInput.setText(objFmCategory.getTitle());

            Glide
                    .with((Context) activity)
                    .load(sharedPreference.get_file_url()+ objFmCategory.getIconPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(iconView);
        }

        if (Build.VERSION.SDK_INT < 26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Starts the icon load as the last step, after the views, presenter and edit data are all
        // ready.
        getInfo();
    }

    @Override
    protected void onDestroy() {
        // Cancels the presenter's pending requests before the activity is torn down, so no
        // callback touches destroyed views.
        fm_CreateCategoryPresenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        noWifiLayout=(RelativeLayout)findViewById(R.id.rlNoWifi);
        retryLayout=(RelativeLayout)findViewById(R.id.rlRetry);
        loadingLayout=(RelativeLayout)findViewById(R.id.rlLoading);
        titleText=(TextView)findViewById(R.id.tvCategory);
        iconView=(ImageView)findViewById(R.id.ivIcon);
        titleInput=(EditText)findViewById(R.id.edtCategory);
        submitView=(View)findViewById(R.id.tvSubmit);
        submitLoading=(View)findViewById(R.id.loadingSubmit);

        // The indexes must match the switch in FmCategoryClickListener: 0 try connection, 1 retry,
        // 2 icon, 3 submit, 4 close.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new FmCategoryClickListener(this,0));
        findViewById(R.id.tvRetry).setOnClickListener(new FmCategoryClickListener(this,1));
        findViewById(R.id.ivIcon).setOnClickListener(new FmCategoryClickListener(this,2));
        findViewById(R.id.tvSubmit).setOnClickListener(new FmCategoryClickListener(this,3));
        findViewById(R.id.tvClose).setOnClickListener(new FmCategoryClickListener(this,4));
    }

    public static void dispatchTryConnectionClick(Fm_CreateCategoryDialog dialog, View view) {
        dialog.tryConnectionClick(view);
    }
    public static void dispatchRetryClick(Fm_CreateCategoryDialog dialog, View view) {
        dialog.retryClick(view);
    }
    public static void dispatchIconClick(Fm_CreateCategoryDialog dialog, View view) {
        dialog.iconClick(view);
    }
    public static void dispatchSubmitClick(Fm_CreateCategoryDialog dialog, View view) {
        dialog.submitClick(view);
    }
    public static void dispatchCloseClick(Fm_CreateCategoryDialog dialog, View view) {
        dialog.closeClick(view);
    }

    private void tryConnectionClick(View view) {
        tvAll_tryconnection(view);
    }
    /**
     * Retry does the same as try connection: both call getInfo again.
     */
    private void retryClick(View view) {
        tvAll_tryconnection(view);
    }
    private void iconClick(View view) {
        ivIcon(view);
    }
    private void submitClick(View view) {
        tvSubmit(view);
    }
    private void closeClick(View view) {
        tvClose(view);
    }

    public void getInfo(){
        // When offline, only the no-connection layout is shown and no request is made, so iconList
        // stays null until a retry succeeds.
        if (Global.NetworkConnection()) {
            // Icons are always requested with parent id 0.
            fm_CreateCategoryPresenter.getIcons(0);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        noWifiLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showWaitSubmit() {
        // INVISIBLE keeps the submit view's space in the layout, so swapping it for the spinner
        // does not move other views.
        submitView.setVisibility(View.INVISIBLE);
        submitLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitSubmit() {
        submitView.setVisibility(View.VISIBLE);
        submitLoading.setVisibility(View.GONE);
    }

    @Override
    public void getResponse(SerFmCategory body) {
        // Replaces any earlier list. The popup only opens once this has run.
        iconList=body.getData();
    }

    @Override
    public void getResponseSubmit(Ser_Submit_Payment body) {
        // Sends RESULT_OK with an empty intent back to the caller, then closes through the normal
        // back path.
        setResult(Activity.RESULT_OK, new Intent());
        onBackPressed();
    }


    @Override
    public void onSelectIconListener(ObjFmCategory selectIcon) {
        // The icon id copied here is what the check in tvSubmit requires to be greater than 0.
        objFmCategory.setIconPath(selectIcon.getIconPath());
        objFmCategory.setIcon_id(selectIcon.getId());
        Glide
                .with((Context) activity)
                .load(sharedPreference.get_file_url()+ objFmCategory.getIconPath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(iconView);
    }

    @Override
    public void onServerFailure(ResponseBody errorBody) {
        try {
            // The error body is parsed as a Ser_Submit_Payment to show its message. If the body is
            // null, requireNonNull throws, and that or any parse error falls into the catch and
            // shows the generic server-error text.
            Ser_Submit_Payment obj = new Gson().fromJson(
                    Objects.requireNonNull(errorBody).charStream()
                    , new TypeToken<Ser_Submit_Payment>() {
                    }.getType());
            Toast.makeText(activity,""+obj.getMessage(),Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // Only icon-load errors show the retry layout. Submit errors toast and leave the form as
        // it is.
        retryLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailureSubmit(ResponseBody errorBody) {
        try {
            Ser_Submit_Payment obj = new Gson().fromJson(
                    Objects.requireNonNull(errorBody).charStream()
                    , new TypeToken<Ser_Submit_Payment>() {
                    }.getType());
            Toast.makeText(activity,""+obj.getMessage(),Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // A transport failure during the icon load also offers retry, while onFailureSubmit below
        // only shows a toast.
        retryLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public void onFailureSubmit(String appErrorMessage) {
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }
    public void tvAll_tryconnection(View view) {
        getInfo();
    }
    public void tvClose(View view) {
        onBackPressed();
    }
    public void tvSubmit(View view) {
        if (Global.NetworkConnection()) {
            // The title is taken from the input at submit time. For example, a title of "Books"
            // with an icon id of 5 is sent, while an empty title or an icon id of 0 gets the
            // required-fields toast.
            objFmCategory.setTitle(titleInput.getText().toString());
            if(objFmCategory.getTitle().length() >0  && objFmCategory.getIcon_id() >0){
                // Always sends 0 as the id argument. Whether the presenter creates or edits
                // depends only on objFmCategory's own id.
                fm_CreateCategoryPresenter.createOrEditFmCategory(
                        sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(),
                        objFmCategory,
                        type,0);
            }else {
                Toast.makeText(activity, "انتخاب عنوان و آیکون الزامیست", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "اینترنت خود را بررسی نمایید", Toast.LENGTH_SHORT).show();
        }
    }
    public void ivIcon(View view) {
        // Taps made before the icons have loaded are ignored.
        if(iconList !=null ){
            PopupFmIcon popupFmIcon =new PopupFmIcon(this, iconList);
            popupFmIcon.setOnDataReceivedListener(this);
            // The popup is centered on the icon view. The chosen icon comes back to this activity
            // through onSelectIconListener.
            popupFmIcon.showAtLocation((View) findViewById(R.id.ivIcon), Gravity.CENTER, 0, 0);
        }
    }

}

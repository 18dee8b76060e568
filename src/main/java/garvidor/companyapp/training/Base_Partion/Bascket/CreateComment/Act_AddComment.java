/*
 * Screen where a signed-in user writes a comment on a product, identified by the "product_uuid"
 * intent extra. tv_submit checks the text and the network, then asks UploadMessagePresenter to
 * create the message. The presenter reports back through Create_Message or one of the failure
 * callbacks. On success the screen sets the reload flag, opens Dialog_Ok and closes itself. It
 * also handles sign-out: SetLogOut clears the session and restarts at Splash. The loggedOut flag
 * makes later logout callbacks do nothing and keeps onDestroy from tearing down the presenter
 * while that request is pending.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateComment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wang.avi.AVLoadingIndicatorView;

import app.comment.listeners.CommentClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.UploadMessagePresenter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.UploadMessageView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Screen for writing a comment on a shop product or a training. It reuses the question-upload
 * layout with the file and public/private sections hidden.
 */
public class Act_AddComment extends AppCompatActivity implements UploadMessageView, UnauthorizedView {
    /**
     * Filled by the dependency injection call in onCreate. It must be set before the presenter is
     * constructed, which receives it.
     */
    public RetrofitApiInterface retrofitApi;
    private Context continst;
    private UploadMessagePresenter uploadMessagePresenter;
    private String description, shopProduct_uuid;
    private ClsSharedPreference sharedPreference;
    private int kind = 1;
    /**
     * Set only in SetLogOut. It is checked by onDestroy and by the three logout callbacks.
     */
    private boolean loggedOut;
    /**
     * Holds the most recently created instance for getInstance. It is cleared when that activity
     * is destroyed.
     */
    private static Act_AddComment act_addComment;

    public ConstraintLayout publicPrivateLayout;
    public ConstraintLayout fileLayout;
    public TextView descriptionInput;
    public TextView titleView;
    public TextView submitButton;
    public AVLoadingIndicatorView loadingIndicator;

    /**
     * Static entry points that forward to the private click handlers, taking the activity as the
     * first argument.
     */
    public static void onBackClicked(Act_AddComment act_addComment, View view) {
        act_addComment.backClick(view);
    }

    public static void onSubmitClicked(Act_AddComment act_addComment, View view) {
        act_addComment.submitClick(view);
    }

    private void _bindViews() {
        submitButton = findViewById(R.id.tv_submit);
        titleView = findViewById(R.id.tv_title);
        fileLayout = findViewById(R.id.cl_file);
        publicPrivateLayout = findViewById(R.id.ct_public_private);
        descriptionInput = findViewById(R.id.et_description_upload_question);
        loadingIndicator = findViewById(R.id.AVLoading);
        findViewById(R.id.iv_back).setOnClickListener(new CommentClickListener(this, 1));
        findViewById(R.id.tv_submit).setOnClickListener(new CommentClickListener(this, CommentClickListener.SUBMIT));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation for this activity goes through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_question);

        continst = this;
        // Published for getInstance; onDestroy clears it only while it still points at this
        // activity.
        act_addComment = this;

        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        final Global global = (Global) getApplication();
        // Injection has to happen before the next line, otherwise the presenter would receive a
        // null retrofitApi.
        global.getGitHubComponent().inject_Addcomment(this);
        uploadMessagePresenter = new UploadMessagePresenter(retrofitApi, this, this);

        titleView.setText(R.string.insertcomment);
        fileLayout.setVisibility(View.GONE);
        publicPrivateLayout.setVisibility(View.GONE);

        // getStringExtra returns null when the extra is missing, and that null is passed unchanged
        // to Create_Message.
        shopProduct_uuid = getIntent().getStringExtra("product_uuid");
    }

    public static Act_AddComment getInstance() {
        return act_addComment;
    }

    @Override
    protected void onDestroy() {
        // The check keeps an older instance being destroyed from wiping out the reference held by
        // a newer one.
        if (act_addComment == this) {
            act_addComment = null;
        }
        // A sign-out's logout request is left to reach the server.
        if (!loggedOut)
            uploadMessagePresenter.onDestroy();
        super.onDestroy();
    }

    public void iv_back() {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Only empty text is rejected, so text made only of spaces is still sent. Both error paths
     * pick a toast and share the show call at the end; a successful send returns before it.
     */
    public void tv_submit() {
        Toast toast;
        description = descriptionInput.getText().toString();
        if (description.length() != 0) {
            if (Global.NetworkConnection()) {
                uploadMessagePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), description, "", "", "", shopProduct_uuid, "", 1, 1, "", 0);
                return;
            }
            toast = Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(continst, "لطفا متن پیام خود را وارد نمایید", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * The upload, upload-progress and logout-progress callbacks are empty, so none of those phases
     * changes this screen.
     */
    @Override
    public void showWait_upload() {

    }

    @Override
    public void removeWait_upload() {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_percent(int percent) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void Create_Message(Ser_Message_Store ser_message_store) {
        // When status is false, the server's message is shown. A null message turns into the text
        // "null" through the string concatenation.
        if (!ser_message_store.isStatus()) {
            Toast.makeText(continst, "" + ser_message_store.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // The reload flag is stored before leaving. Dialog_Ok is then started with type 3, and
            // this screen finishes.
            sharedPreference.setReload(true);
            Intent intent = new Intent(continst, Dialog_Ok.class);
            intent.putExtra("type", 3);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void Upload_Message(Ser_Upload_File ser_upload_file) {

    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        // Returns early when SetLogOut has already cleared the session and opened Splash.
        // Otherwise it performs the same sign-out steps itself. onServerFailure_logout and
        // onFailure_logout follow the same pattern.
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Message_Store ser_message_store) {
        // The response object is ignored; any server failure shows the same generic message.
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_upload(Ser_Upload_File ser_upload_file) {

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_upload(String t) {

    }

    @Override
    public void onFailure_logout(String t) {
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        loadingIndicator.setVisibility(View.VISIBLE);
        // An INVISIBLE view receives no clicks, so submit cannot be tapped again until removeWait
        // restores it.
        submitButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        loadingIndicator.setVisibility(View.INVISIBLE);
        submitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The logout request is started, but the session is cleared and the app moves to Splash
        // without waiting for the response; the logout callbacks that arrive later do nothing.
        loggedOut = true;
        uploadMessagePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(Act_AddComment.this, Splash.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, leaving Splash as the only
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        Act_AddComment.this.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
        Act_AddComment.this.finish();
    }

    private void backClick(View view) {
        iv_back();
    }

    private void submitClick(View view) {
        tv_submit();
    }
}

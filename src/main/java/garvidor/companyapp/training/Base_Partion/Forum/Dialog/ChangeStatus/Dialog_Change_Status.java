package garvidor.companyapp.training.Base_Partion.Forum.Dialog.ChangeStatus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * An activity laid out as a dialog that sets the status of a forum question or answer:
 * published, awaiting approval or rejected with a reason. The question screen passes the
 * question's uuid as "messageTitle_uuid", the answer rows pass the answer's uuid as
 * "message_uuid"; both pass the current "status" and rejection "text". A change posts
 * updateStatusForum so the forum lists reload, and closes the dialog.
 */
public class Dialog_Change_Status extends AppCompatActivity implements ChangeStatusView, UnauthorizedView {

    /**
     * The statuses a message can be given; 3 and 4 are the ones the lists label (await, reject).
     */
    public static final int STATUS_PUBLISHED = 1;
    public static final int STATUS_AWAIT = 3;
    public static final int STATUS_REJECT = 4;

    public RetrofitApiInterface retrofitInterface;

    public RadioGroup statusGroup;
    public EditText reasonEdit;
    public TextView submitText;
    public AVLoadingIndicatorView loadingIndicator;

    private Context continst;
    private ClsSharedPreference sharedPreference;
    private ChangeStatusPresenter changeStatusPresenter;
    private String messageTitle_uuid;
    private String message_uuid;
    private boolean loggedOut;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_change_status);
        _bindViews();

        continst = this;
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_change_status(this);
        // retrofitInterface is set by the injection above, so the presenter is built after it.
        changeStatusPresenter = new ChangeStatusPresenter(retrofitInterface, this, this);

        // One of the two ids is given; the other is sent empty.
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
        if (messageTitle_uuid == null)
            messageTitle_uuid = "";
        message_uuid = getIntent().getStringExtra("message_uuid");
        if (message_uuid == null)
            message_uuid = "";

        reasonEdit.setText(getIntent().getStringExtra("text"));
        switch (getIntent().getIntExtra("status", 0)) {
            case STATUS_PUBLISHED:
                statusGroup.check(R.id.rb_published);
                break;
            case STATUS_AWAIT:
                statusGroup.check(R.id.rb_await);
                break;
            case STATUS_REJECT:
                statusGroup.check(R.id.rb_reject);
                break;
        }
        showReason();
        statusGroup.setOnCheckedChangeListener((group, checkedId) -> showReason());
    }

    /**
     * A sign-out's logout request is left to reach the server.
     */
    @Override
    protected void onDestroy() {
        if (!loggedOut)
            changeStatusPresenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        statusGroup = findViewById(R.id.rg_status);
        reasonEdit = findViewById(R.id.et_reason);
        submitText = findViewById(R.id.tv_submit);
        loadingIndicator = findViewById(R.id.AVLoading);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        submitText.setOnClickListener(v -> tv_submit());
    }

    /**
     * The reason box is for rejections only.
     */
    private void showReason() {
        reasonEdit.setVisibility(statusGroup.getCheckedRadioButtonId() == R.id.rb_reject ? View.VISIBLE : View.GONE);
    }

    public void tv_submit() {
        int checkedId = statusGroup.getCheckedRadioButtonId();
        if (checkedId == -1) {
            Toast.makeText(continst, "لطفا وضعیت را انتخاب کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Global.NetworkConnection()) {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        int status;
        String reason = "";
        if (checkedId == R.id.rb_published) {
            status = STATUS_PUBLISHED;
        } else if (checkedId == R.id.rb_await) {
            status = STATUS_AWAIT;
        } else {
            status = STATUS_REJECT;
            reason = reasonEdit.getText().toString();
        }
        changeStatusPresenter.ChangeStatus(sharedPreference.get_api_token(), sharedPreference.get_uuid(), messageTitle_uuid, message_uuid, status, reason);
    }

    @Override
    public void showWait() {
        loadingIndicator.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's space while it cannot be tapped again.
        submitText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        loadingIndicator.setVisibility(View.GONE);
        submitText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * An accepted change tells the forum screens to reload and closes the dialog; a refused one
     * shows the server's message and stays open.
     */
    @Override
    public void Response(Ser_Status_Change response) {
        Toast.makeText(continst, response.getMessage() + "", Toast.LENGTH_SHORT).show();
        if (response.isStatus()) {
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.updateStatusForum, null));
            finish();
        }
    }

    @Override
    public void onServerFailure(Ser_Status_Change response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * All three logout outcomes clear the local session and open Splash in a new, cleared task,
     * unless SetLogOut has done so already.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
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
    public void onFailure_logout(String appErrorMessage) {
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
    public void onServerFailure_logout(Ser_Status_Change response) {
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * The logout request is sent, and the local session is cleared without waiting for it.
     */
    @Override
    public void SetLogOut() {
        loggedOut = true;
        changeStatusPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
        finish();
    }
}

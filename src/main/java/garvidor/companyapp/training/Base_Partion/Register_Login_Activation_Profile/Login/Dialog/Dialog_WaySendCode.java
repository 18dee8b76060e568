/*
 * Lists the activation methods handed over in the launching intent and, when one is tapped, asks
 * WaySendCodePresenter to have the server send a verification code by that method. The presenter
 * answers through the WaySendCodeView callbacks. showLoading and hideLoading change flags on the
 * adapter's items, and these are the same objects decoded from the intent. Most other callbacks
 * show a toast, while a successful reply opens Act_Activation and closes this screen. onDestroy
 * disposes any request still pending.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Check_Number;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.ICallBack;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Dialog_WaySendCode extends AppCompatActivity implements WaySendCodeView {
    public RecyclerView recyclerView;
    private Context contInst;
    private String mobile, counteryCode, sessionUuid;
    private WaySendCodeAdapter adapter;
    private List<Ser_Check_Number.ActivationMethods> list_activation_methods;
    public RetrofitApiInterface retrofitApiInterface;
    private WaySendCodePresenter waySendCodePresenter;
    private ClsSharedPreference sharedPreference;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_way_send_code);
        ((Global) Dialog_WaySendCode.this.getApplication()).getGitHubComponent().inject_dialog_waySendCode(Dialog_WaySendCode.this);
        // This needs setContentView above, since findViewById searches the inflated layout;
        // initAdapter later relies on recyclerView being set.
        _bindViews();
        contInst = this;
        mobile = getIntent().getStringExtra("mobile");
        counteryCode = getIntent().getStringExtra("counteryCode");
        sessionUuid = getIntent().getStringExtra("sessionUuid");
        // The methods arrive as one string extra and are decoded into a list. The adapter keeps
        // this list without a copy, so the loading flags set later change these same objects.
        list_activation_methods=Global.convertStringToListOk(getIntent().getStringExtra("activation_methods"), Ser_Check_Number.ActivationMethods[].class);
        sharedPreference = new ClsSharedPreference(contInst);
        waySendCodePresenter = new WaySendCodePresenter(this, retrofitApiInterface);
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops the result of a request still in flight from reaching this
        // activity after it is gone.
        waySendCodePresenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        recyclerView=findViewById(R.id.rvList);
    }


    private void initAdapter() {
        adapter = new WaySendCodeAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Data is set before the adapter is attached, so the first layout already counts the
        // items; setData itself sends no change notification.
        adapter.setData(list_activation_methods);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListenerObject(new ICallBack<Ser_Check_Number.ActivationMethods>() {
            @Override
            public void callBack(Ser_Check_Number.ActivationMethods id) {
                // The adapter calls back only for an item not flagged as not clickable, so a
                // second tap during a request never reaches llSend.
                llSend(id.getAction());
            }
        });
    }

    public void llSend(String action) {
        // Without a network connection nothing is sent and no loading state is shown. The trailing
        // arguments are a timeout of 60 and a recall value of 0.
        if (Global.NetworkConnection()) {
            waySendCodePresenter.sendVerificationCode(mobile, counteryCode, sessionUuid,
                    action, Global.getDeviceId(contInst), Global.getMacAddr(),
                    60, 0);
        }
    }

    @Override
    public void response(Ser_Check_Number response) {
        // Only a true status moves on; a 200 or 201 reply whose status is false leaves the list as
        // it is, with no message.
        if (response.getStatus()) {
            Intent i = new Intent(Dialog_WaySendCode.this, Act_Activation.class);
            i.putExtra("mobile", mobile);
            // The activation screen gets the country code with a plus sign, so a counteryCode of
            // 98 is passed as +98.
            i.putExtra("code", ("+" + counteryCode));
            i.putExtra("sessionUuid", sessionUuid);
            startActivity(i);
            // finish keeps this list off the back stack, so going back from activation does not
            // return here.
            finish();
            Toast.makeText(contInst, "کد تایید ارسال گردید", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading(String action) {
        // Every item is locked and only the item whose action matches gets a spinner. With three
        // methods and the second one's action, all three become not clickable and only the second
        // shows loading.
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setNotClickable(true);
            adapter.getData().get(i).setLoading(false);
            if (adapter.getData().get(i).getAction().equals(action)) {
                adapter.getData().get(i).setLoading(true);
            }
        }
        // A full refresh rebinds every row, so all locks and the one spinner appear together.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void hideLoading() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setNotClickable(false);
            adapter.getData().get(i).setLoading(false);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void IncorrectPhone() {
        Toast.makeText(contInst, "شماره وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String failureMessage) {
        // failureMessage is not shown; a fixed server-error string is used instead.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Check_Number response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBlockedDevice() {
        Toast.makeText(contInst, "تعداد دستگاه های شما بیش از حد مجاز است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void limitedUser() {
        Toast.makeText(contInst, "برای ورود به اپلیکیشن 5 دقیقه دیگر تلاش کنید", Toast.LENGTH_LONG).show();
    }

    @Override
    public void expireSession() {
        Toast.makeText(contInst, "سشن شما منقضی شده است، مجدد شماره خود را وارد کنید.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void failure_Sending_Sms() {
        Toast.makeText(contInst, "خطا در ارسال کد فعال سازی!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBlockedUser() {
        Toast.makeText(contInst, "حساب کاربری شما توسط مدیریت مسدود شده است", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}

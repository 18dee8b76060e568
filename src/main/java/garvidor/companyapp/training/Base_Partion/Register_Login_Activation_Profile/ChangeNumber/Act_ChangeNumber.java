/*
 * Screen where a signed-in user asks to move the account to a new mobile number. onCreate injects
 * the Retrofit API, builds the country spinner and the list of code-delivery methods, and fetches
 * those methods through ChangeNumberPresenter. Tapping a method validates the phone and the rules
 * checkbox, then asks the presenter to send a code. The presenter reports back through the
 * ChangeNumberView callbacks, which toggle the loading and retry views, mark the chosen method as
 * loading, log out, or open Act_ChangeNumber_Activation with the request id. The selected country
 * code lives in the country field; onItemSelected writes it, and validation and submit read it.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.BaseModel.Ser_Change_Number;
import garvidor.companyapp.training.BaseModel.Ser_Check_Number;
import garvidor.companyapp.training.BaseModel.Ser_Check_Number.ActivationMethods;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.DialogText;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.CountriesListAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation.Act_ChangeNumber_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog.WaySendCodeAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.ICallBack;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_ChangeNumber extends AppCompatActivity implements ChangeNumberView, AdapterView.OnItemSelectedListener {

    public Spinner countrySpinner;
    public RecyclerView methodsRecycler;
    public ImageView logoImage;
    public TextView codeText;
    public EditText mobileEdit;
    public ImageView topImage;
    public NestedScrollView nestedScrollView;
    public CheckBox ruleCheckBox;
    public View loadingView;
    public View retryView;
    @Inject
    public RetrofitApiInterface retrofitApi;
    @SuppressLint("StaticFieldLeak")
    public Act_ChangeNumber activity;
    private CountriesListAdapter adapter;
    private String country;
    private ArrayList<String> countryCodes;
    private ChangeNumberPresenter changeNumberPresenter;
    private ClsSharedPreference sharedPreference;
    private WaySendCodeAdapter waySendCodeAdapter;

    private void bindViews() {
        topImage = findViewById(R.id.iv_top);
        logoImage = findViewById(R.id.iv_logo);
        nestedScrollView = findViewById(R.id.nested);
        countrySpinner = findViewById(R.id.countrySelector);
        codeText = findViewById(R.id.tvCode);
        mobileEdit = findViewById(R.id.edtMobileNum);
        ruleCheckBox = findViewById(R.id.checkboxRule);
        methodsRecycler = findViewById(R.id.rvList);
        loadingView = findViewById(R.id.pbLoading);
        retryView = findViewById(R.id.tvRetry);

        // tvRetry ignores its View argument, so the retry text and onCreate share one entry point.
        findViewById(R.id.tvRetry).setOnClickListener(this::tvRetry);

    }

    /**
     * The display name depends on the JVM default locale: for example, region "DE" gives "Germany"
     * under an English locale.
     */
    private String getCountryDisplayName(String countryValue) {
        Locale loc = new Locale("", countryValue);
        return loc.getDisplayCountry().trim();
    }

    private List<Country> getList(String[] countryArr) {

        List<Country> list = new ArrayList<>();

        ArrayList<String> countryList = new ArrayList<>(Arrays.asList(countryArr));
        for (int i = 0; i < countryList.size(); i++) {
            Country object = new Country();
            object.setValue(countryList.get(i));
            object.setName(getNameCountry(countryList.get(i)));
            list.add(object);
        }

        return list;
    }

    /**
     * Each array entry must contain a comma. The second comma-separated field, trimmed, is used as
     * the region code, so an entry like "X, DE" becomes "DE". Without a comma, index 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getNameCountry(String code) {
        String name = "";
        String countryCodes = code.split(",")[1].trim();

        name = getCountryDisplayName(countryCodes);
        return name;
    }

    private void initAdapter() {
        waySendCodeAdapter = new WaySendCodeAdapter(this);
        @SuppressLint("WrongConstant") LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        methodsRecycler.setLayoutManager(verticalLayoutManager);
        methodsRecycler.setHasFixedSize(true);
        methodsRecycler.setAdapter(waySendCodeAdapter);

        waySendCodeAdapter.setOnClickListenerObject(new ICallBack<ActivationMethods>() {
            @Override
            public void callBack(ActivationMethods position) {
                // Each delivery method carries an action string, which tv_submit forwards
                // unchanged to the presenter.
                tv_submit(position.getAction());
            }
        });
    }

    private void setupSpinner() {
        countrySpinner.setOnItemSelectedListener(this);
        String[] countryArr = getResources().getStringArray(R.array.CountryCodes);
        List<Country> countriesList = getList(countryArr);
        adapter = new CountriesListAdapter(this, countriesList);

        countrySpinner.setAdapter(adapter);

        // A value of -1 means no entry matched the device country, and the spinner then keeps its
        // default selection.
        int position = adapter.getPositionForDeviceCountry();
        if (position != -1) {
            countrySpinner.setSelection(position);
        }
    }

    @Override
    public void OnFailure(String err) {
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFailureGetMethods(String error) {
        // Unlike OnFailure, the method-loading failures reveal the retry text, so the user can
        // call tvRetry again.
        retryView.setVisibility(View.VISIBLE);
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailure(Ser_Change_Number response) {

        // Prefers the server's own message, and falls back to a generic string when the response
        // or its message is null.
        if (response != null && response.getMessage() != null) {
            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void OnServerFailureGetMethods(Ser_Check_Number response) {
        retryView.setVisibility(View.VISIBLE);
        Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void RemoveWait() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void ResponseMethods(Ser_Check_Number response) {
        // Hands the server's activation methods to the adapter and redraws every row.
        waySendCodeAdapter.setData(response.getActivationMethods());
        waySendCodeAdapter.notifyDataSetChanged();
    }

    @Override
    public void ShowWait() {
        // Retry is hidden before the loading view is shown, so the two are never visible together
        // after this call.
        retryView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity. The
        // method is final, so no subclass can override it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void hideLoading() {
        // Reverses showLoading by clearing both the not-clickable and loading flags on every item,
        // then redrawing the rows.
        for (int i = 0; i < waySendCodeAdapter.getData().size(); i++) {
            waySendCodeAdapter.getData().get(i).setNotClickable(false);
            waySendCodeAdapter.getData().get(i).setLoading(false);
        }
        waySendCodeAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number);
        ((Global) getApplication()).getGitHubComponent().inject_changeNumber(this);
        bindViews();
        // Assigned before setSize, which passes activity to the Global size helpers.
        activity = this;
        setSize();


        setupSpinner();

        // onItemSelected does not read this, but the rules dialog, submit, code response and
        // logout all do.
        sharedPreference = new ClsSharedPreference(Act_ChangeNumber.this);

        changeNumberPresenter = new ChangeNumberPresenter(this, retrofitApi);

        //========the first word of the rule checkbox opens the rules dialog=======
        SpannableString ss = new SpannableString("قوانین تغییر شماره را خواندم و میپذیرم");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View textView) {
                DialogText dialogText = new DialogText(activity);
                dialogText.setOnClickItem(v -> dialogText.dismiss());
                dialogText.setTitleText(sharedPreference.getRuleChangeNumber());
                dialogText.setCancelable(true);
                dialogText.show();
            }

        };
        // The span covers characters 0 to 5 (end index 6 is exclusive). Clicks on it only work
        // with the LinkMovementMethod set below, and the transparent highlight color hides the
        // press flash.
        ss.setSpan(clickableSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ruleCheckBox.setText(ss);
        ruleCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        ruleCheckBox.setHighlightColor(Color.TRANSPARENT);

        // initAdapter runs before tvRetry so waySendCodeAdapter exists when ResponseMethods,
        // showLoading or hideLoading reach it.
        initAdapter();

        tvRetry(null);
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, so the presenter is told while the activity is still
        // intact.
        changeNumberPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The code chosen here feeds codeText, validatePhone and tv_submit; for example, a code of
        // "98" shows "+98".
        country = adapter.getCountryCode(i);
        codeText.setText("+" + country);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {

                }
            }

        }
    }

    /**
     * The server no longer accepts the session (401): it is removed and the app starts again
     * from Splash.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        // NEW_TASK combined with CLEAR_TASK empties the back stack, so Back from Splash cannot
        // return to this screen.
        startActivity(new Intent(activity, Splash.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void responseVerificationCode(Ser_Change_Number response) {
        // Saves the server's validity duration through set_expire_time before leaving this screen.
        sharedPreference.set_expire_time(response.getValidity_duration());
        Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        Intent goToActivationActivity = new Intent(Act_ChangeNumber.this, Act_ChangeNumber_Activation.class);
        // The activation screen receives the request id, the number as typed without its country
        // code, and the selected code, under the keys request_uuid, mobile and code. finish then
        // removes this screen from the back stack.
        goToActivationActivity.putExtra("request_uuid", response.getRequest_uuid());
        goToActivationActivity.putExtra("mobile", mobileEdit.getText().toString());
        goToActivationActivity.putExtra("code", country);
        startActivity(goToActivationActivity);
        finish();
    }

    public void setSize() {

        ViewGroup.LayoutParams tlm = topImage.getLayoutParams();
        // Uses integer math. With a height of 1925 px, 1925/10 is 192, and times 4 gives a 768 px
        // top image. The margin below pulls the scroll view up by 192*3 = 576 px, so it overlaps
        // the image's lower part.
        tlm.height = Global.getSizeScreenHeight(activity) / 10 * 4;
        topImage.setLayoutParams(tlm);

        ViewGroup.LayoutParams ltm = logoImage.getLayoutParams();
        // The logo is a square, one third of the value from Global.getSizeScreen on each side.
        ltm.width = Global.getSizeScreen(activity) / 3;
        ltm.height = Global.getSizeScreen(activity) / 3;
        logoImage.setLayoutParams(ltm);

        RelativeLayout.LayoutParams nestM = (RelativeLayout.LayoutParams)
                nestedScrollView.getLayoutParams();
        nestM.setMargins(0, -(Global.getSizeScreenHeight(activity) / 10 * 3), 0, 0);
        nestedScrollView.setLayoutParams(nestM);


    }

    @Override
    public void showLoading(String action) {
        // Every row is locked and its loading flag cleared, then only rows whose action equals the
        // requested one are marked loading. For example, with two rows and the second row's action
        // requested, both become not clickable and only the second shows loading.
        for (int i = 0; i < waySendCodeAdapter.getData().size(); i++) {
            waySendCodeAdapter.getData().get(i).setNotClickable(true);
            waySendCodeAdapter.getData().get(i).setLoading(false);
            if (waySendCodeAdapter.getData().get(i).getAction().equals(action)) {
                waySendCodeAdapter.getData().get(i).setLoading(true);
            }

        }
        waySendCodeAdapter.notifyDataSetChanged();
    }

    public void tvRetry(View view) {
        // Fetches the delivery methods for this device's Android id through the presenter.
        changeNumberPresenter.getLoginMethod(Global.getAndroidDeviceId(), 0);
    }

    public void tv_submit(String action) {
        // Validation comes first and shows its own toasts. The network check runs only for valid
        // input, and the request carries the saved token and uuid, the number as typed, the
        // country code and the action.
        if (validatePhone()) {
            if (Global.NetworkConnection()) {
                countryCodes = new ArrayList<>(Arrays.asList(country.split(",")));
                Collections.sort(countryCodes);
                changeNumberPresenter.sendCodeForChangeNumber(sharedPreference.get_api_token(), sharedPreference.get_uuid(), mobileEdit.getText().toString(), country, action, 0);


            } else {
                Toast.makeText(activity, "اینترنت خود را بررسی نمایید.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public boolean validatePhone() {
        // Every check runs even after one fails, so several toasts can queue; for example, "0912"
        // fails both the leading-zero check and the under-5-length check. Because of the else-if,
        // the 10-digit rule for code 98 applies only when the number does not start with 0, so
        // "912345678" (9 digits) under 98 fails.
        boolean valid = true;
        String phone = mobileEdit.getText().toString();
        if (phone.isEmpty()) {
            valid = false;
            Toast.makeText(activity, "شماره موبایل را وارد نمایید", Toast.LENGTH_SHORT).show();
        }
        if (phone.startsWith("0")) {
            valid = false;
            Toast.makeText(activity, "لطفا شماره تماس را با 0 شروع نکنید", Toast.LENGTH_SHORT).show();
        } else if (country.equals("98") && phone.length() != 10) {
            valid = false;
            Toast.makeText(activity, "لطفا شماره تماس وارد شده را بررسی نمایید", Toast.LENGTH_SHORT).show();
        }
        if (phone.length() < 5) {
            valid = false;
            Toast.makeText(activity, "لطفا شماره تماس وارد شده را بررسی نمایید", Toast.LENGTH_SHORT).show();
        }

        // An unticked rules box also blocks submission, independently of the number checks.
        if (!ruleCheckBox.isChecked()) {
            Toast.makeText(activity, "پذیرش قوانین الزامیست", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        return valid;
    }
}

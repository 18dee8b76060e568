/*
 * Loads provinces through the presenter when online and builds two spinners from the replies:
 * choosing a province asks for its cities, and each city reply rebuilds the city spinner. The ids
 * picked are kept in provinceId and cityId, both -1 while a "choose" row is selected, and
 * tv_submit checks them before posting the address. As an UnauthorizedView it can be told to sign
 * out; loggedOut then keeps logoutToSplash and onDestroy from acting again on the session and the
 * presenter.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Adapter.Adapter_Cities;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Adapter.Adapter_Provinces;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Obj_Provinces;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * A new delivery address: province, then one of its cities, the address text and whether it is
 * the main address. Both spinners start with a "choose" row of id -1, as on the finance profile.
 */
public class Act_add_new_address extends AppCompatActivity implements Add_new_addressView, UnauthorizedView {
    /**
     * Filled by injection in onCreate; it must be set before the presenter is built from it.
     */
    public RetrofitApiInterface retrofitInterface;
    public Spinner provinceSpinner;
    public Spinner citySpinner;
    public EditText addressInput;
    public CheckBox mainCheck;
    public TextView submitButton;
    public AVLoadingIndicatorView submitLoading;

    /**
     * The activity itself, used for toasts, adapters and intents.
     */
    private Context continst;
    private ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut; read by onDestroy and logoutToSplash.
     */
    private boolean loggedOut;
    private Add_new_address_Presenter presenter;
    /**
     * -1 means nothing chosen; otherwise the id of the row picked, sent as a string on submit.
     */
    private int provinceId = -1;
    private int cityId = -1;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        continst = this;
        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) getApplication()).getGitHubComponent().inject_new_address(this);
        presenter = new Add_new_address_Presenter(retrofitInterface, this, this);
        // The city spinner shows its "choose" row until a province is picked.
        showCities(new ArrayList<>());
        // Offline, only a toast is shown and the province spinner stays without rows; nothing here
        // retries when the network returns.
        if (Global.NetworkConnection()) {
            presenter.GetProvinces();
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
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

    private void _bindViews() {
        provinceSpinner = findViewById(R.id.sp_state);
        citySpinner = findViewById(R.id.sp_city);
        addressInput = findViewById(R.id.et_address);
        mainCheck = findViewById(R.id.cb_main);
        submitButton = findViewById(R.id.tv_submit);
        submitLoading = findViewById(R.id.pv_submit);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        submitButton.setOnClickListener(v -> tv_submit());
    }

    /**
     * A province, a city and a non-empty address are required.
     */
    public void tv_submit() {
        // Trimmed, so an address of only spaces counts as empty.
        String address = addressInput.getText().toString().trim();
        // Checks run in form order and stop at the first failure, so only one toast shows.
        if (provinceId == -1) {
            Toast.makeText(continst, "لطفا استان را انتخاب نمایید", Toast.LENGTH_SHORT).show();
        } else if (cityId == -1) {
            Toast.makeText(continst, "لطفا شهر را انتخاب نمایید", Toast.LENGTH_SHORT).show();
        } else if (address.length() == 0) {
            Toast.makeText(continst, "لطفا آدرس را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else if (!Global.NetworkConnection()) {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            // The main checkbox is sent as 1 or 0; the final 0 is passed as it stands.
            presenter.set_address(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                    String.valueOf(provinceId), String.valueOf(cityId), address, mainCheck.isChecked() ? 1 : 0, 0);
        }
    }

    /**
     * Builds a fresh list with the "choose" row at index 0, so spinner positions map straight to
     * list indexes; three cities give four rows, and position 2 is the second city.
     */
    private void showCities(List<Obj_Provinces> cities) {
        List<Obj_Provinces> list = new ArrayList<>();
        Obj_Provinces obj = new Obj_Provinces();
        obj.setId(-1);
        obj.setName("انتخاب شهر");
        list.add(obj);
        list.addAll(cities);
        citySpinner.setAdapter(new Adapter_Cities(continst, R.layout.spinner_cities_provinces, list));
        // Clearing cityId here keeps a city from an earlier list from being submitted after the
        // list is rebuilt.
        cityId = -1;
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The listener captures this call's list, so it reads ids from the same rows the
                // adapter shows.
                cityId = list.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void showWaitProvinces() {
    }

    @Override
    public void removeWaitProvinces() {
    }

    /**
     * Picking a province loads its cities; the "choose" row clears both.
     */
    @Override
    public void GetProvinces(Ser_Provinces_City response) {
        List<Obj_Provinces> list = new ArrayList<>();
        Obj_Provinces obj = new Obj_Provinces();
        obj.setId(-1);
        obj.setName("انتخاب استان");
        list.add(obj);
        list.addAll(response.getList_data());
        provinceSpinner.setAdapter(new Adapter_Provinces(continst, R.layout.spinner_cities_provinces, list));
        // Setting the adapter selects row 0, so the listener first fires with -1 and shows an
        // empty city list; each later pick of a real province sends a city request.
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                provinceId = list.get(position).getId();
                if (provinceId == -1) {
                    showCities(new ArrayList<>());
                } else {
                    // The cities arrive in GetCities, which rebuilds the city spinner and clears
                    // cityId.
                    presenter.GetCities(provinceId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * A failed server reply and a failed call show different messages; neither retries.
     */
    @Override
    public void onServerFailureProvinces(Ser_Provinces_City response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureProvinces(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWaitCities() {
    }

    @Override
    public void removeWaitCities() {
    }

    @Override
    public void GetCities(Ser_Provinces_City response) {
        showCities(response.getList_data());
    }

    @Override
    public void onServerFailureCities(Ser_Provinces_City response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureCities(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        // The submit button is hidden while the request runs, so it cannot be pressed again until
        // removeWait.
        submitButton.setVisibility(View.INVISIBLE);
        submitLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        submitLoading.setVisibility(View.INVISIBLE);
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * 201: the server stored the address; a false status shows nothing but keeps the form.
     */
    @Override
    public void Response(Ser_Status_Change response) {
        // Only a true status closes the screen.
        if (response.isStatus()) {
            Toast.makeText(continst, "آدرس ثبت شد", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onServerFailure(Ser_Status_Change response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * The logout request is sent, and the local session is cleared and Splash restarted at once.
     */
    @Override
    public void SetLogOut() {
        // Set first, so onDestroy and any later logout replies skip their own handling.
        loggedOut = true;
        // The request is sent before the session is cleared, so it still carries the current uuid
        // and token.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        // The new task replaces the app's current task, so back does not return to this form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
        // Closing runs onDestroy with loggedOut already true.
        finish();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * Every logout outcome, success or either failure, takes the same path.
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

    private void logoutToSplash() {
        // After SetLogOut the session is already cleared and Splash started, so replies to that
        // logout do nothing here.
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        // Unlike SetLogOut this adds no FLAG_FROM_BACKGROUND and does not call finish; CLEAR_TASK
        // still removes this activity along with the rest of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}

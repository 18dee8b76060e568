package garvidor.companyapp.training.Base_Partion.FM.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.numberword.PersianNumberToWord;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Adapter.Adapter_Cities;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Adapter.Adapter_Provinces;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Obj_Provinces;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.FM.home.FM_HomeActivity;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmProfile;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomRadioButtonFemale;
import garvidor.companyapp.training.Component.CustomRadioButtonMale;
import garvidor.companyapp.training.Component.CustomSpinnerManager;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.NumberTextWatcherForThousand;
import garvidor.companyapp.training.Component.OnSpinnerItemSelectedListener;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Acts as the view for FM_ProfilePresenter, as the handler for unauthorized responses through
 * SetLogOut, and as the listener for the three employment spinners that CustomSpinnerManager
 * reports to through onSpinnerItemSelected.
 */
public class FM_ProfileActivity extends BaseActivity implements FM_ProfileView, UnauthorizedView, OnSpinnerItemSelectedListener {
    /**
     * Injected in onCreate by inject_fm_profile before the presenter is built, because the
     * presenter constructor takes this interface.
     */
    @Inject
    public RetrofitApiInterface apiInterface;
    public View stateLayout;
    public View cityLayout;
    public AVLoadingIndicatorView cityLoading;
    public AVLoadingIndicatorView stateLoading;
    public View submitButton;
    public View loadingView;
    public View jobTitleSpinnerLayout;
    public View jobTitleEditLayout;
    public View jobTitleText;
    public CheckBox outsideIranCheckBox;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout loadingLayout;
    public ImageView userImage;
    public CircleProgress progressView;
    public ImageView deletePicButton;
    public ImageView insertPicButton;
    public EditText nameEdit;
    public EditText familyEdit;
    public EditText jobTitleEdit;
    public EditText avgIncomeEdit;
    public TextView birthdayText;
    public TextView titleText;
    public TextView retryStateText;
    public TextView retryCityText;
    public TextView avgIncomeText;
    public Spinner stateSpinner;
    public Spinner citySpinner;
    public Spinner employmentStatusSpinner;
    public Spinner workTimeSpinner;
    public Spinner jobTitleSpinner;
    public CustomRadioButtonFemale radioFemale;
    public CustomRadioButtonMale radioMale;
    /**
     * Gender code sent on submit: 1 for male and 0 for female, matching maleChecked, femaleChecked
     * and the radio chosen in GetProfile_show. It starts at 1, so male stays selected when the
     * server value cannot be parsed.
     */
    public int gender = 1;
    private Context context;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Set by showWait_upload and cleared by removeWait_upload and both upload failure callbacks.
     * While it is true, getImageforUpload refuses to open the picker.
     */
    private boolean uploadingFile = false;
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    private final int PERMISSION_CAMERA = 3;
    private FM_ProfilePresenter act_profilePresenter;
    private ClsSharedPreference sharedPreference;
    private SerFmProfile ser_user_show;
    /**
     * Set to 1 while an avatar is shown and to 0 when the placeholder is shown or an upload fails.
     */
    private int type = 0;
    private String avatar_path;
    /**
     * Gregorian birth date as a "year-month-day" string. It comes from the profile, or from the
     * date picker without zero padding. validate requires it to be non-empty.
     */
    private String birth_date = "";
    /**
     * Selected city id, with -1 meaning none. The city spinner's placeholder row also uses -1, so
     * resetting the spinner matches this value. validate rejects values below 1 unless the user
     * lives outside Iran.
     */
    private int cityId = -1;
    /**
     * Selected province id, with -1 meaning none. The province listener and GetProfile_show update
     * it, and tv_retryCity uses it to fetch cities again.
     */
    private int provinceId = -1;
    private int countryId = 0;
    private Adapter_Provinces adapterProvinces;
    private Adapter_Cities adapterCities;
    private Adapter_Provinces adapterCountry;
    private String text_share;
    /**
     * Value of the "action" intent extra. ResponseEdit checks it against "back_after_submit" to
     * decide whether to reopen the home screen.
     */
    private String actionIntent;
    private boolean refreshPage = false;
    private List<Obj_Configs> configs;
    /**
     * Arbitrary but distinct ids handed to CustomSpinnerManager. onSpinnerItemSelected compares
     * against them to tell which of the three spinners changed.
     */
    private int spinnerIdEmpStatus = 11001;
    private int spinnerIdWorkTime = 11002;
    private int spinnerIdJobless = 11003;
    /**
     * Server keys, not display texts, for employment status, work duration and jobless reason.
     * They are first read from the loaded profile and then replaced as the user picks spinner
     * items.
     */
    private String emp_status;
    private String emp_duration;
    private String emp_joblessKey;
    /**
     * Set by SetLogOut. The three logout result callbacks then return at once and do not repeat
     * the sign-out, and onDestroy skips the presenter teardown.
     */
    private boolean loggedOut;

    /**
     * The static on*Click and on*Checked helpers are entry points from the listeners wired in
     * _bindViews and onCreate. Each forwards to a private *Action or *Checked method on the given
     * activity, which in turn calls the public handler.
     */
    public static void onTryConnectionClick(FM_ProfileActivity i, View v) {
        i.tryConnectionAction(v);
    }

    public static void onFemaleChecked(FM_ProfileActivity i, CompoundButton v, boolean checked) {
        i.femaleChecked(v, checked);
    }

    public static void onBirthdayClick(FM_ProfileActivity i, View v) {
        i.birthdayAction(v);
    }

    public static void onPhotoClick(FM_ProfileActivity i, View v) {
        i.photoAction(v);
    }

    public static void onBackClick(FM_ProfileActivity i, View v) {
        i.backAction(v);
    }

    public static void onDeletePicClick(FM_ProfileActivity i, View v) {
        i.deletePicAction(v);
    }

    public static void onOutsideIranChecked(FM_ProfileActivity i, CompoundButton v, boolean checked) {
        i.outsideIranChecked(v, checked);
    }

    public static void onSubmitClick(FM_ProfileActivity i, View v) {
        i.submitAction(v);
    }

    public static void onRetryStateClick(FM_ProfileActivity i, View v) {
        i.retryStateAction(v);
    }

    public static void onRetryCityClick(FM_ProfileActivity i, View v) {
        i.retryCityAction(v);
    }

    public static void onMaleChecked(FM_ProfileActivity i, CompoundButton v, boolean checked) {
        i.maleChecked(v, checked);
    }

    public static void onTryConnectionRetryClick(FM_ProfileActivity i, View v) {
        i.tryConnectionRetryAction(v);
    }

    public static void onPhotoPlaceholderClick(FM_ProfileActivity i, View v) {
        i.photoPlaceholderAction(v);
    }

    /**
     * Must run after setContentView, because every lookup reads the inflated activity_fm_profile
     * layout. It caches the views in fields and attaches click listeners that route through the
     * static helpers.
     */
    private void _bindViews() {
        this.noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        this.retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
        this.loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        this.userImage = (ImageView) findViewById(R.id.iv_user);
        this.progressView = (CircleProgress) findViewById(R.id.cp_progress);
        this.deletePicButton = (ImageView) findViewById(R.id.iv_delete_pic);
        this.insertPicButton = (ImageView) findViewById(R.id.iv_insert_pic);
        this.nameEdit = (EditText) findViewById(R.id.edtName);
        this.familyEdit = (EditText) findViewById(R.id.edtFamily);
        this.jobTitleEdit = (EditText) findViewById(R.id.edtEmployTitle);
        this.avgIncomeEdit = (EditText) findViewById(R.id.edtAvgIncome);
        this.birthdayText = (TextView) findViewById(R.id.tvBirthday);
        this.titleText = (TextView) findViewById(R.id.tv_title);
        this.stateSpinner = (Spinner) findViewById(R.id.sp_state);
        this.citySpinner = (Spinner) findViewById(R.id.sp_city);
        this.employmentStatusSpinner = (Spinner) findViewById(R.id.spEmploymentStatus);
        this.workTimeSpinner = (Spinner) findViewById(R.id.spWorkTime);
        this.jobTitleSpinner = (Spinner) findViewById(R.id.spJobTitle);
        this.radioFemale = (CustomRadioButtonFemale) findViewById(R.id.rbFemale);
        this.radioMale = (CustomRadioButtonMale) findViewById(R.id.rbMale);
        this.cityLoading = (AVLoadingIndicatorView) findViewById(R.id.pb_city);
        this.stateLoading = (AVLoadingIndicatorView) findViewById(R.id.pb_provinces_supply_tools_seller);
        this.retryStateText = (TextView) findViewById(R.id.tv_retryState);
        this.retryCityText = (TextView) findViewById(R.id.tv_retryCity);
        this.avgIncomeText = (TextView) findViewById(R.id.tvAvgIncome);
        this.submitButton = findViewById(R.id.tvSubmit);
        this.loadingView = findViewById(R.id.AVLoading);
        this.jobTitleSpinnerLayout = findViewById(R.id.llJobTitleSpinner);
        this.jobTitleEditLayout = findViewById(R.id.llJobTitleEdt);
        this.jobTitleText = findViewById(R.id.tvJobTitle);
        this.outsideIranCheckBox = (CheckBox) findViewById(R.id.checkboxOutsideIran);
        this.cityLayout = findViewById(R.id.llCity);
        this.stateLayout = findViewById(R.id.llState);

        // The back, insert-picture, user-image, two retry-connection, delete-picture, state/city
        // retry, birthday and submit views get click listeners here. The checkbox and radio
        // listeners are attached later in onCreate.
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClick(this, view));
        findViewById(R.id.iv_insert_pic).setOnClickListener(view -> onPhotoClick(this, view));
        findViewById(R.id.iv_user).setOnClickListener(view -> onPhotoPlaceholderClick(this, view));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> onTryConnectionClick(this, view));
        findViewById(R.id.tvRetry).setOnClickListener(view -> onTryConnectionRetryClick(this, view));
        findViewById(R.id.iv_delete_pic).setOnClickListener(view -> onDeletePicClick(this, view));
        findViewById(R.id.tv_retryState).setOnClickListener(view -> onRetryStateClick(this, view));
        findViewById(R.id.tv_retryCity).setOnClickListener(view -> onRetryCityClick(this, view));
        findViewById(R.id.tvBirthday).setOnClickListener(view -> onBirthdayClick(this, view));
        findViewById(R.id.tvSubmit).setOnClickListener(view -> onSubmitClick(this, view));
    }

    /**
     * Returns true only when READ_EXTERNAL_STORAGE is already granted. It never requests the
     * permission itself.
     */
    private boolean checkPermissionReadEx() {
        boolean su = true;
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            su = true;
        } else {
            su = false;
        }
        return su;
    }

    /**
     * Same check for WRITE_EXTERNAL_STORAGE, but it also shows a toast when the permission is
     * missing.
     */
    private boolean checkPermissionWriteEx() {
        boolean su = true;
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            su = true;
        } else {
            su = false;
            Toast.makeText(context, "دسترسی(پرمیژن) لازم داد شود", Toast.LENGTH_SHORT).show();
        }
        return su;
    }

    private void tryConnectionRetryAction(View v) {
        this.tvAll_tryconnection(v);
    }

    private void birthdayAction(View v) {
        this.tvBirthday(v);
    }

    private void submitAction(View v) {
        this.tvSubmit();
    }

    private void backAction(View v) {
        this.iv_back(v);
    }

    private void photoAction(View v) {
        this.photo_profile(v);
    }

    private void photoPlaceholderAction(View v) {
        this.photo_profile(v);
    }

    private void tryConnectionAction(View v) {
        this.tvAll_tryconnection(v);
    }

    private void deletePicAction(View v) {
        this.iv_delete_pic();
    }

    private void retryStateAction(View v) {
        this.tv_retryState(v);
    }

    private void retryCityAction(View v) {
        this.tv_retryCity(v);
    }

    /**
     * Male and female listeners both fire when the pair toggles. Switching to female, for example,
     * unchecks male (gender 0) and then checks female (gender 0), so both events agree on the
     * final value.
     */
    private void maleChecked(CompoundButton v, boolean checked) {
        this.gender = checked ? 1 : 0;
    }

    private void femaleChecked(CompoundButton v, boolean checked) {
        this.gender = checked ? 0 : 1;
    }

    /**
     * Hides the state and city rows while the box is checked. validate and tvSubmit skip those
     * fields in the same case.
     */
    private void outsideIranChecked(CompoundButton v, boolean checked) {
        int v2 = checked ? View.GONE : View.VISIBLE;
        this.stateLayout.setVisibility(v2);
        this.cityLayout.setVisibility(v2);
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    /**
     * Maps the server's key/value constants to their display values in the same order. A spinner
     * position therefore indexes the same entry in the original list, which is how
     * onSpinnerItemSelected turns a position back into a key.
     */
    private List<String> spinnerDataFormater(List<SerFmProfile.ObjConstants.ObjKeyValue> list) {
        List<String> listValue = new ArrayList<>();

        for (int m = 0; m < list.size(); m++) {
            listValue.add(list.get(m).getValue());
        }

        return listValue;
    }


    /**
     * Stores the saved emp_* keys first, then registers the three spinners, then selects the
     * position whose key matches each saved key.
     */
    private void spinnerManager(SerFmProfile user_show) {
        emp_duration = user_show.getData().getEmpDuration();
        emp_joblessKey = user_show.getData().getJoblessStatus();
        emp_status = user_show.getData().getEmpStatus();
        CustomSpinnerManager spinnerManager = new CustomSpinnerManager(this, this);
        spinnerManager.addSpinner(employmentStatusSpinner, spinnerDataFormater(user_show.getConstants().getEmpStatus()), spinnerIdEmpStatus);
        spinnerManager.addSpinner(workTimeSpinner, spinnerDataFormater(user_show.getConstants().getEmpDuration()), spinnerIdWorkTime);
        spinnerManager.addSpinner(jobTitleSpinner, spinnerDataFormater(user_show.getConstants().getEmpStatusJobless()), spinnerIdJobless);
        // The loop does not stop at the first match, so if keys repeat, the last matching position
        // wins. With no match, the spinner keeps its default selection.
        for (int m = 0; m < user_show.getConstants().getEmpStatus().size(); m++) {
            if (user_show.getConstants().getEmpStatus().get(m).getKey().equals(emp_status)) {
                employmentStatusSpinner.setSelection(m);
            }
        }
        for (int m = 0; m < user_show.getConstants().getEmpDuration().size(); m++) {
            if (user_show.getConstants().getEmpDuration().get(m).getKey().equals(emp_duration)) {
                workTimeSpinner.setSelection(m);
            }
        }
        for (int m = 0; m < user_show.getConstants().getEmpStatusJobless().size(); m++) {
            if (user_show.getConstants().getEmpStatusJobless().get(m).getKey().equals(emp_joblessKey)) {
                jobTitleSpinner.setSelection(m);
            }
        }
    }

    /**
     * Checks fields in a fixed order and shows a toast only for the first failure. A name of "Al",
     * for example, fails the three-character minimum before any later field is checked.
     */
    private boolean validate(String name, String family) {
        if (name.isEmpty() || nameEdit.getText().toString().length() < 3) {
            Toast.makeText(context, "نام خود را بررسی کنید", Toast.LENGTH_SHORT).show();
            return false;
        } else if (family.isEmpty() || familyEdit.getText().toString().length() < 3) {
            Toast.makeText(context, "نام خانوادگی خود را بررسی کنید", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!outsideIranCheckBox.isChecked() && provinceId < 1) {
            Toast.makeText(context, "استان خود را وارد کنید", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!outsideIranCheckBox.isChecked() && cityId < 1) {
            Toast.makeText(context, "شهر خود را وارد کنید", Toast.LENGTH_SHORT).show();
            return false;
        } else if (birth_date == null || birth_date.isEmpty()) {
            Toast.makeText(context, "تاریخ تولد خود را وارد کنید", Toast.LENGTH_SHORT).show();
            return false;
        } else if (emp_status == null || emp_status.isEmpty()) {
            Toast.makeText(context, "وضعیت شغلی خود را وارد کنید", Toast.LENGTH_SHORT).show();
            return false;
        } else if ((emp_status.equals("self_emp") && jobTitleEdit.getText().toString().length() < 1) || (emp_status.equals("jobless") && emp_joblessKey.isEmpty())) {
            Toast.makeText(context, "عنوان شغلی خود را بررسی کنید", Toast.LENGTH_SHORT).show();
            return false;
        } else if (emp_duration == null || emp_duration.isEmpty()) {
            Toast.makeText(context, "مدت زمان وضعیت شغلی خود را وارد کنید", Toast.LENGTH_SHORT).show();
            return false;
        } else if (avgIncomeEdit.getText().toString().length() < 1) {
            Toast.makeText(context, "میانگین درآمد خود را وارد کنید", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks connectivity before validating, so when offline only the connection toast appears.
     */
    public void tvSubmit() {
        if (Global.NetworkConnection()) {
            if (validate(nameEdit.getText().toString(), familyEdit.getText().toString())) {
                // Sends 1 or 0 for the outside-Iran flag and, in that case, an empty city,
                // otherwise cityId as text (42 becomes "42"). Average income is sent with its
                // thousands commas stripped, and avatar_path is sent as is, which is "" after the
                // picture is deleted.
                act_profilePresenter.edit(
                        sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(),
                        nameEdit.getText().toString(),
                        familyEdit.getText().toString(),
                        gender, emp_status,
                        birth_date, outsideIranCheckBox.isChecked() ? 1 : 0,
                        outsideIranCheckBox.isChecked() ? "" : cityId + "",
                        jobTitleEdit.getText().toString(),
                        emp_duration, emp_joblessKey,
                        NumberTextWatcherForThousand.trimCommaOfString(avgIncomeEdit.getText().toString()),
                        avatar_path);
            }
        } else {
            Toast.makeText(context, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the city spinner whenever a city list arrives, including the empty list that
     * GetProvinces supplies when the placeholder province is chosen.
     */
    @Override
    public void GetCities(Ser_Provinces_City Data) {
        // A placeholder with id -1 goes at index 0, so spinner position p maps to list entry p -
        // 1.
        List<Obj_Provinces> _CityList = new ArrayList<>();
        Obj_Provinces obj = new Obj_Provinces();
        obj.setId(-1);
        obj.setName("انتخاب شهر");
        _CityList.add(obj);
        _CityList.addAll(Data.getList_data());
        adapterCities = new Adapter_Cities(context, R.layout.spinner_cities_provinces, _CityList);
        citySpinner.setAdapter(adapterCities);
        // Restores the saved city by id. When cityId is -1, the placeholder row matches.
        for (int i = 0; i < _CityList.size(); i++) {
            if (_CityList.get(i).getId() == cityId) {
                citySpinner.setSelection(i);
            }
        }

        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int size = Data.getList_data().size();
                // Reset first so that choosing the placeholder, or any case where the list is
                // empty, leaves no city selected.
                cityId = -1;
                if (size > 0 && position > 0) {
                    // Position 3, for example, reads Data.getList_data().get(2), because of the
                    // placeholder offset.
                    cityId = Data.getList_data().get(position - 1).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows the server message from a failed update response. Any exception while doing so is
     * printed and swallowed.
     */
    @Override
    public void GetFaild(Ser_User_Update Data) {
        try {
            Toast.makeText(context, "" + Data.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Fills the form from the loaded profile and then asks for the province list. That order
     * matters because the province and city spinners restore their choices from the cityId and
     * provinceId set here.
     */
    @Override
    public void GetProfile_show(SerFmProfile Data) {
        ser_user_show = Data;
        spinnerManager(Data);
        try {
            // A missing or non-numeric gender leaves the previous value, 1 by default.
            gender = Integer.parseInt(Data.getData().getGender());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Checking the radio fires its listener, which updates gender again to the same value.
        CompoundButton tempRadio = gender == 0 ? radioFemale : radioMale;
        tempRadio.setChecked(true);

        // Any value other than 1 is treated as living inside Iran and shows the state and city
        // rows.
        if (Data.getData().getLives_outside_iran() == 1) {
            outsideIranCheckBox.setChecked(true);
            stateLayout.setVisibility(View.GONE);
            cityLayout.setVisibility(View.GONE);
        } else {
            outsideIranCheckBox.setChecked(false);
            cityLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.VISIBLE);
        }

        nameEdit.setText(Data.getData().getFirstName());
        familyEdit.setText(Data.getData().getLastName());
        avgIncomeEdit.setText(Data.getData().getAvgIncome());
        // Shows the saved income in words, using the same conversion as the live text watcher in
        // onCreate.
        if (Data.getData().getAvgIncome() != null && Data.getData().getAvgIncome().length() > 0) {
            Long income = Long.parseLong(NumberTextWatcherForThousand.trimCommaOfString(Data.getData().getAvgIncome()));
            // The comma-free number is multiplied by 1,000,000 before conversion; a stored "2,500"
            // becomes 2500 and then 2,500,000,000.
            String incomeText = PersianNumberToWord.onWork(new BigDecimal(income * 1000000L), "تومان");
            avgIncomeText.setText(incomeText + "");
        }
        jobTitleEdit.setText(Data.getData().getJobTitle());
        // Kept as the Gregorian string from the server. Only the label shows it converted through
        // Global.get_shamsi_date.
        birth_date = Data.getData().getBirthdate();
        birthdayText.setText(Global.get_shamsi_date(birth_date));

        // Ids that fail to parse keep their previous values, -1 on first load.
        try {
            cityId = Integer.parseInt(Data.getData().getCityId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            provinceId = Integer.parseInt(Data.getData().getProvinceId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Loaded relative to the configured file URL, so an empty or null path selects the
        // placeholder branch below.
        avatar_path = Data.getData().getAvatarPath();

        if (avatar_path != null && !avatar_path.equals("")) {
            deletePicButton.setVisibility(View.VISIBLE);
            insertPicButton.setVisibility(View.GONE);
            type = 1;
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + avatar_path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .placeholder(R.drawable.ic_user_placeholder2)
                    .dontAnimate()
                    .into(userImage);

        } else {
            deletePicButton.setVisibility(View.GONE);
            insertPicButton.setVisibility(View.VISIBLE);
            userImage.setImageResource(R.drawable.ic_user_placeholder2);
            type = 0;
        }
        // Must come after cityId and provinceId are set, because GetProvinces and then GetCities
        // select rows by those ids.
        act_profilePresenter.getProvinces();


    }

    /**
     * A non-null path means success. Otherwise, error codes "1", "2" and "3" each map to a fixed
     * toast, and any other code shows the server message. Every failure branch sets type back to
     * 0.
     */
    @Override
    public void GetProfile_upload(Ser_User_Upload_Image Data) {
        if (Data.getPath() != null) {
            type = 1;
            deletePicButton.setVisibility(View.VISIBLE);
            insertPicButton.setVisibility(View.GONE);
            avatar_path = Data.getPath();
            // Unlike the profile load, this skips both the disk and the memory cache, so the image
            // is fetched again from the server.
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + avatar_path)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_user_placeholder2)
                    .dontAnimate()
                    .into(userImage);
        } else {
            if (Data.getError_code().equals("1")) {
                type = 0;
                Toast.makeText(context, "حجم عکس انتخابی بالاست", Toast.LENGTH_SHORT).show();
            } else if (Data.getError_code().equals("2")) {
                type = 0;
                Toast.makeText(context, "پسوند فایل انتخاب شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
            } else if (Data.getError_code().equals("3")) {
                type = 0;
                Toast.makeText(context, "تصویری انتخاب نشد", Toast.LENGTH_SHORT).show();
            } else {
                type = 0;
                Toast.makeText(context, Data.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebuilds the province spinner with an id -1 placeholder at index 0, restores provinceId, and
     * then wires the listener that drives the city spinner.
     */
    @Override
    public void GetProvinces(Ser_Provinces_City Data) {
        List<Obj_Provinces> _ProvinceList = new ArrayList<>();
        Obj_Provinces obj = new Obj_Provinces();
        obj.setId(-1);
        obj.setName("انتخاب استان");
        _ProvinceList.add(obj);
        _ProvinceList.addAll(Data.getList_data());
        adapterProvinces = new Adapter_Provinces(context, R.layout.spinner_cities_provinces, _ProvinceList);
        stateSpinner.setAdapter(adapterProvinces);
        // Matching by id, a provinceId of -1 selects the placeholder.
        for (int i = 0; i < _ProvinceList.size(); i++) {
            if (_ProvinceList.get(i).getId() == provinceId) {
                stateSpinner.setSelection(i);
            }
        }
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int size = Data.getList_data().size();
                // For a real province, it records the id and requests that province's cities. The
                // city spinner is rebuilt in GetCities when they arrive.
                if (size > 0 && position > 0) {
                    provinceId = Data.getList_data().get(position - 1).getId();
                    act_profilePresenter.getCities(Data.getList_data().get(position - 1).getId());
                } else {
                    // Choosing the placeholder clears both ids and passes an empty list to
                    // GetCities, so the city spinner shows only its own placeholder.
                    provinceId = -1;
                    cityId = -1;
                    Ser_Provinces_City dataTemp = new Ser_Provinces_City();
                    dataTemp.setList_data(new ArrayList<>());
                    GetCities(dataTemp);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Sends the user to Splash with a cleared task after the logout request succeeds, unless
     * SetLogOut has already done so.
     */
    @Override
    public void Responce_logout(Ser_Status_Change value) {
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }


    /**
     * On success, unless the activity was opened with "back_after_submit", it posts an event
     * asking the existing FM_HomeActivity to finish and starts a new one. In every success case it
     * then closes this screen.
     */
    @Override
    public void ResponseEdit(Ser_User_Update Data) {
        if (Data.isStatus()) {
            Toast.makeText(context, "تغییرات با موفقیت ثبت گردید", Toast.LENGTH_SHORT).show();
            if (actionIntent == null || !actionIntent.equals("back_after_submit")) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_FM_HomeActivity, null));
                Intent fm_home = new Intent(context, FM_HomeActivity.class);
                startActivity(fm_home);
            }
            onBackPressed();
        } else {
            // A failed status shows the server message. The extra "" keeps a null message from
            // reaching the toast.
            Toast.makeText(context, Data.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Handles an unauthorized response by signing out locally right away and moving to Splash with
     * a cleared task.
     */
    @Override
    public void SetLogOut() {
        // Set before the logout request goes out, so its later result callbacks return early
        // instead of clearing preferences and starting Splash a second time.
        loggedOut = true;
        act_profilePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Wraps the base context with ViewPump before the activity uses it.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * Goes through checks in order: no upload in progress, read permission, write permission, then
     * camera permission. The storage checks are skipped when Global.checkNotNeedPermissionStorage
     * says they are not needed.
     */
    public void getImageforUpload() {
        if (!uploadingFile) {
            if (Global.checkNotNeedPermissionStorage() || checkPermissionReadEx()) {
                if (Global.checkNotNeedPermissionStorage() || checkPermissionWriteEx()) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Each missing permission is only requested here.
                        // onRequestPermissionsResult just shows a toast, so the user must tap the
                        // photo again after granting to reach the bottom sheet.
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                    } else {
                        BottomSheet_Import_Loader bottomSheet = new BottomSheet_Import_Loader();
                        Bundle bundleType = new Bundle();
                        bundleType.putInt("type", 1451);
                        bottomSheet.setArguments(bundleType);
                        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
                    }
                } else {
                    requestPermissionWriteEx();
                }
            } else {
                requestPermissionReadEx();
            }
        } else {
            Toast.makeText(context, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * When offline, it shows the no-connection layout instead of requesting; its retry button
     * calls this method again.
     */
    public void getInfo() {
        if (Global.NetworkConnection()) {
            act_profilePresenter.GetProfile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }


    public void iv_back(View view) {
        onBackPressed();
    }

    /**
     * Only clears avatar_path and the image locally. The removal reaches the server only when the
     * form is submitted, because tvSubmit sends the empty path.
     */
    public void iv_delete_pic() {
        deletePicButton.setVisibility(View.GONE);
        insertPicButton.setVisibility(View.VISIBLE);
        avatar_path = "";
        Glide.with(this)
                .load(R.drawable.ic_user_placeholder2)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .skipMemoryCache(true)
                .dontAnimate()
                .placeholder(R.drawable.ic_user_placeholder2)
                .into(userImage);
    }


    /**
     * Lets EasyImage turn the picker or camera result into a file.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A cancelled camera capture may leave an unused photo file, so it is deleted.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(context);
                    if (photoFile != null) photoFile.delete();
                }
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // Each picked image is uploaded at once through uploadImage.
                uploadImage(imageFile, context);
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Injection and view binding must come before the presenter is built and setSize reads the
     * view sizes. context is assigned before setSize and getInfo, which both use it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_profile);
        Global global = (Global) getApplication();
        global.getGitHubComponent().inject_fm_profile(this);
        _bindViews();
        context = FM_ProfileActivity.this;
        sharedPreference = new ClsSharedPreference(this);
        titleText.setText("مدیریت مالی");
        Intent intent = getIntent();
        actionIntent = intent.getStringExtra("action");
        act_profilePresenter = new FM_ProfilePresenter(apiInterface, this, this);
        setSize();
        getInfo();
        // The comma-formatting watcher is added before the words watcher, and the words watcher
        // strips commas again before parsing.
        avgIncomeEdit.addTextChangedListener(new NumberTextWatcherForThousand(avgIncomeEdit));
        avgIncomeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String textAvg = s.toString();
                if (textAvg.length() > 0) {
                    // Example: the text "1,200" becomes 1200, then 1,200,000,000 is passed to
                    // PersianNumberToWord. Empty text clears the label.
                    Long income = Long.parseLong(NumberTextWatcherForThousand.trimCommaOfString(s.toString()));
                    String incomeText = PersianNumberToWord.onWork(new BigDecimal(income * 1000000L), "تومان");
                    avgIncomeText.setText(incomeText + "");
                } else {
                    avgIncomeText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Must run before any picker is opened, so that the results in onActivityResult are
        // handled.
        EasyImage.configuration(context);

        // These listeners are attached after getInfo starts. A profile arriving later still
        // updates gender through them when GetProfile_show checks a radio.
        radioMale.setOnCheckedChangeListener((button, checked) -> onMaleChecked(this, button, checked));
        radioFemale.setOnCheckedChangeListener((button, checked) -> onFemaleChecked(this, button, checked));
        outsideIranCheckBox.setOnCheckedChangeListener((button, checked) -> onOutsideIranChecked(this, button, checked));
    }

    /**
     * A sign-out's logout request is left to reach the server.
     */
    @Override
    protected void onDestroy() {
        if (!loggedOut)
            act_profilePresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Network-level failure of the city request: shows a generic toast and reveals the city retry
     * link.
     */
    @Override
    public void onFailureCities(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryCityText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureEdit(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureProvinces(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryStateText.setVisibility(View.VISIBLE);
    }

    /**
     * Also signs out when the logout request fails, so the user ends up at Splash in every case
     * unless SetLogOut already handled it.
     */
    @Override
    public void onFailure_logout(String t) {
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reveals the retry layout; its button runs getInfo again.
     */
    @Override
    public void onFailure_show(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_upload(String t) {
        Toast.makeText(context, getResources().getString(R.string.errorserver), Toast.LENGTH_LONG).show();
        uploadingFile = false;
    }

    /**
     * Only reports whether each permission was granted. It does not restart the photo flow.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case PERMISSION_WRITE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;

            case PERMISSION_READ_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;

            case PERMISSION_CAMERA:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "دسترسی به استفاده از دوربین برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Refetches the profile only when refreshPage is set, and clears the flag first so each set
     * causes one reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (refreshPage) {
            refreshPage = false;
            getInfo();
        }
    }

    @Override
    public void onServerFailureCities(Ser_Provinces_City Data) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryCityText.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the error body as JSON in the Ser_Submit_Payment shape and shows its message. If
     * reading or parsing fails, it falls back to the generic server-failure toast.
     */
    @Override
    public void onServerFailureEdit(ResponseBody error) {
        try {
            Gson gson = new Gson();
            Type type1 = new TypeToken<Ser_Submit_Payment>() {
            }.getType();
            Ser_Submit_Payment msg = gson.fromJson(error.charStream(), type1);
            Toast.makeText(context, msg.getMessage() + "", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }

    @Override
    public void onServerFailureProvinces(Ser_Provinces_City Data) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryStateText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change value) {
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_show(SerFmProfile Data) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_upload(Ser_User_Upload_Image Data) {
        Toast.makeText(context, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_LONG).show();
        uploadingFile = false;
    }

    /**
     * Turns a spinner position back into a server key through the same ser_user_show constants
     * lists that built the spinner's entries.
     */
    @Override
    public void onSpinnerItemSelected(String value, int position, int spinnerId) {
        if (spinnerId == spinnerIdEmpStatus) {
            // After storing the key, it first hides both job-title inputs and shows the label.
            // Then "jobless" reveals the reason spinner, "self_emp" reveals the text field, and
            // any other status hides the label too.
            emp_status = ser_user_show.getConstants().getEmpStatus().get(position).getKey();
            jobTitleText.setVisibility(View.VISIBLE);
            jobTitleEditLayout.setVisibility(View.GONE);
            jobTitleSpinnerLayout.setVisibility(View.GONE);
            if (emp_status.equals("jobless")) {
                jobTitleSpinnerLayout.setVisibility(View.VISIBLE);
            } else if (emp_status.equals("self_emp")) {
                jobTitleEditLayout.setVisibility(View.VISIBLE);
            } else {
                jobTitleText.setVisibility(View.GONE);
            }
        }

        if (spinnerId == spinnerIdWorkTime) {
            emp_duration = ser_user_show.getConstants().getEmpDuration().get(position).getKey();
        }

        if (spinnerId == spinnerIdJobless) {
            emp_joblessKey = ser_user_show.getConstants().getEmpStatusJobless().get(position).getKey();
        }

    }

    public void photo_profile(View view) {
        getImageforUpload();
    }

    @Override
    public void removeWaitCities() {
        cityLoading.setVisibility(View.GONE);
        citySpinner.setEnabled(true);
    }

    @Override
    public void removeWaitEdit() {
        loadingView.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitProvinces() {
        stateLoading.setVisibility(View.GONE);
        stateSpinner.setEnabled(true);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void removeWait_show() {
        noWifiLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_upload() {
        uploadingFile = false;
        progressView.setVisibility(View.GONE);
    }

    /**
     * Sizes the avatar and its progress ring to a quarter of Global.getSizeScreen, so a value of
     * 1080 gives 270 by 270.
     */
    public void setSize() {
        ViewGroup.LayoutParams lp = userImage.getLayoutParams();
        lp.width = Global.getSizeScreen(context) / 4;
        lp.height = Global.getSizeScreen(context) / 4;
        userImage.setLayoutParams(lp);

        ViewGroup.LayoutParams lp2 = progressView.getLayoutParams();
        lp2.width = Global.getSizeScreen(context) / 4;
        lp2.height = Global.getSizeScreen(context) / 4;
        progressView.setLayoutParams(lp2);

    }

    @Override
    public void showWaitCities() {
        cityLoading.setVisibility(View.VISIBLE);
        citySpinner.setEnabled(false);
        retryCityText.setVisibility(View.GONE);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the submit button keeps its layout space while the
     * loader covers it.
     */
    @Override
    public void showWaitEdit() {
        submitButton.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitProvinces() {
        stateLoading.setVisibility(View.VISIBLE);
        stateSpinner.setEnabled(false);
        retryStateText.setVisibility(View.GONE);
    }

    @Override
    public void showWait_logout() {

    }

    /**
     * Receives upload progress and shows it on the circular progress view that showWait_upload
     * revealed.
     */
    @Override
    public void showWait_percent(final int i) {
        progressView.setProgress(i);
    }

    @Override
    public void showWait_show() {
        noWifiLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    /**
     * Marks an upload as running, which blocks getImageforUpload until removeWait_upload or a
     * failure clears the flag.
     */
    @Override
    public void showWait_upload() {
        Toast.makeText(context, "در انتظار اپلود", Toast.LENGTH_SHORT).show();
        uploadingFile = true;
        progressView.setVisibility(View.VISIBLE);
    }

    public void tvAll_tryconnection(View view) {
        getInfo();
    }

    /**
     * Opens a Persian date picker in a bottom sheet, starting at 1370/1/1 with 1320 as the
     * earliest year.
     */
    public void tvBirthday(View view) {
        PersianDatePickerDialog picker = new PersianDatePickerDialog(context)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بستن")
                .setTodayButton("امروز")
                .setTodayButtonVisible(false)
                .setMinYear(1320)
                .setMaxYear(-1)
                .setMaxMonth(-1)
                .setMaxDay(-3)
                .setInitDate(1370, 1, 1)
                .setActionTextColor(Color.GRAY)
                .setTitleType(2)
                .setShowInBottomSheet(true)
                .setListener(new PersianPickerListener() {
                    @Override
                    public void onDateSelected(@NotNull PersianPickerDate persianPickerDate) {
                        // Keeps two forms of the chosen date: birth_date stores the Gregorian
                        // parts for submission, for example "1991-3-21", while the label shows the
                        // Persian parts.
                        String gregoryDate = persianPickerDate.getGregorianYear() + "-" + persianPickerDate.getGregorianMonth() + "-" + persianPickerDate.getGregorianDay();
                        birth_date = gregoryDate;
                        String date = persianPickerDate.getPersianYear() + "-" + persianPickerDate.getPersianMonth() + "-" + persianPickerDate.getPersianDay();
                        birthdayText.setText(date + "");
                    }

                    @Override
                    public void onDismissed() {

                    }
                });
        picker.show();
    }

    /**
     * Requests cities again for the current provinceId, which is -1 if no province is chosen.
     */
    public void tv_retryCity(View view) {
        act_profilePresenter.getCities(provinceId);
    }

    public void tv_retryState(View view) {
        act_profilePresenter.getProvinces();
    }


    /**
     * Checks connectivity, then sends the file with the stored token and uuid.
     */
    public void uploadImage(final File file, Context context) {
        if (Global.NetworkConnection()) {
            // Rebuilds the preference helper from the passed context before reading the token and
            // uuid.
            this.sharedPreference = new ClsSharedPreference(context);
            // Creates the presenter if it does not exist yet, with the same arguments used in
            // onCreate.
            if (act_profilePresenter == null) {
                act_profilePresenter = new FM_ProfilePresenter(apiInterface, this, this);
            }
            act_profilePresenter.uploadFilePhoto(
                    sharedPreference.get_api_token(), sharedPreference.get_uuid(), file, 0);
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

}

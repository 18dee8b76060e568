/*
 * Activity shown as a centred dialog that edits an existing transaction's category, date and
 * amount and returns the updated record to its caller. onCreate injects the API interface, binds
 * the views with DialogClickListener codes, builds the presenter and fills the fields from the
 * JSON passed in the obj_transaction extra. The category comes back from FM_CategoryActivity
 * through an activity-result launcher and the date from a Persian date picker. Both are written
 * into the shared objFmTransactionHistory, which tvSubmit sends to the presenter. On success the
 * server's copy is serialized under the same extra key and the activity closes with RESULT_OK.
 */
package garvidor.companyapp.training.Base_Partion.FM.transaction.dialogEditTransaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

import java.lang.reflect.Type;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.FM.category.FM_CategoryActivity;
import garvidor.companyapp.training.Base_Partion.FM.models.ObjFmTransactionHistory;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmSubmitEdit;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.NumberTextWatcherForThousand;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Fm_EditTrDialog extends AppCompatActivity implements FM_EditTrView {
    public TextView categoryText;

    public TextView dateText;

    public EditText priceEdit;

    public View submitButton;

    public View submitLoading;

    public Fm_EditTrDialog activity;
    public ClsSharedPreference preference;
    private String type;
    /**
     * Working copy of the transaction being edited; it starts as a fresh instance and is replaced
     * in onCreate when an obj_transaction extra is present. The category callback and the date
     * picker write into it, and tvSubmit reads the id, category id and date from it.
     */
    private ObjFmTransactionHistory objFmTransactionHistory = new ObjFmTransactionHistory();

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private FM_EditTrPresenter fm_CreateCategoryPresenter;

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the activity result API requires. On RESULT_OK with data it copies the id extra (0 when
     * absent) and the title into the working copy and the category label; appending "" turns a
     * missing title into the text null.
     */
    private final ActivityResultLauncher<Intent> someActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        objFmTransactionHistory.setCategoryId(data.getIntExtra("id", 0));
                        objFmTransactionHistory.setCategoryTitle(data.getStringExtra("title") + "");
                        categoryText.setText(data.getStringExtra("title") + "");
                    }
                }
            });

    // Click targets dispatched by DialogClickListener
    public static void onTryConnectionClick(Fm_EditTrDialog dialog, View view) {
        dialog.tvAll_tryconnection(view);
    }

    public static void onRetryClick(Fm_EditTrDialog dialog, View view) {
        dialog.tvAll_tryconnection(view);
    }

    public static void onTvCategoryClick(Fm_EditTrDialog dialog, View view) {
        dialog.tvCategory(view);
    }

    public static void onTvSubmitClick(Fm_EditTrDialog dialog, View view) {
        dialog.tvSubmit(view);
    }

    public static void onTvDateClick(Fm_EditTrDialog dialog, View view) {
        dialog.tvDate(view);
    }

    public static void onCloseClick(Fm_EditTrDialog dialog, View view) {
        dialog.tvClose(view);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's layouts.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and gravity 17 is
        // Gravity.CENTER, so the window is a full-width box centred on the screen.
        this.getWindow().setLayout(-1, -2);
        this.getWindow().getAttributes().gravity = 17;
        setContentView(R.layout.dialog_fm_edit_tr);
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ((Global) getApplication()).getGitHubComponent().inject_fm_edit_tr(this);

        _bindViews();
        activity = this;
        fm_CreateCategoryPresenter = new FM_EditTrPresenter(retrofitApiInterface, this);
        preference = new ClsSharedPreference(activity);

        type = getIntent().getStringExtra("type");
        String obj = getIntent().getStringExtra("obj_transaction");

        // Without the extra, the fields stay empty, the working copy stays a fresh
        // ObjFmTransactionHistory and no thousands watcher is attached to the price field.
        if (obj != null) {
            objFmTransactionHistory = Global.convertStringToObj(obj, ObjFmTransactionHistory.class);

            categoryText.setText(objFmTransactionHistory.getCategoryTitle());

            dateText.setText(Global.get_shamsi_date(objFmTransactionHistory.getDate_carbon()));

            // The watcher is attached before setText so the loaded amount passes through it as
            // well.
            priceEdit.addTextChangedListener(new NumberTextWatcherForThousand(priceEdit));
            priceEdit.setText(objFmTransactionHistory.getAmount());
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing first cancels a pending request so its callbacks cannot reach the views of a
        // destroyed activity.
        fm_CreateCategoryPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFailureSubmit(String strMessage) {
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureSubmit(ResponseBody responseBody) {
        // Reads the error body as a Ser_Submit_Payment and toasts its message; any exception while
        // reading, parsing or using the result shows the generic server-failure toast instead.
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Ser_Submit_Payment>() {
            }.getType();
            Ser_Submit_Payment errorResponse = gson.fromJson(responseBody.charStream(), type);
            Toast.makeText(activity, errorResponse.getMessage() + "", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void removeWaitSubmit() {
        submitButton.setVisibility(View.VISIBLE);
        submitLoading.setVisibility(View.GONE);
    }

    @Override
    public void showWaitSubmit() {
        // INVISIBLE rather than GONE keeps the submit view's space in the layout while the loader
        // shows.
        submitButton.setVisibility(View.INVISIBLE);
        submitLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void getResponseSubmit(SerFmSubmitEdit body) {
        Intent intent = new Intent();
        // The updated history goes back under the same obj_transaction key the caller used to pass
        // the original in.
        intent.putExtra("obj_transaction", Global.convertObjToString(body.getHistory()));
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Looks up the widgets and attaches one DialogClickListener to each clickable view; the codes
     * 0 to 5 here must match the switch in DialogClickListener.onClick.
     */
    private void _bindViews() {
        RelativeLayout rlNoWifi = (RelativeLayout) findViewById(R.id.rlNoWifi);
        RelativeLayout rlRetry = (RelativeLayout) findViewById(R.id.rlRetry);
        RelativeLayout rlLoading = (RelativeLayout) findViewById(R.id.rlLoading);
        categoryText = (TextView) findViewById(R.id.tvCategory);
        dateText = (TextView) findViewById(R.id.tvDate);
        submitButton = findViewById(R.id.tvSubmit);
        submitLoading = findViewById(R.id.loadingSubmit);
        priceEdit = (EditText) findViewById(R.id.edtPrice);
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new DialogClickListener(this, 0));
        findViewById(R.id.tvRetry).setOnClickListener(new DialogClickListener(this, 1));
        findViewById(R.id.tvCategory).setOnClickListener(new DialogClickListener(this, 2));
        findViewById(R.id.tvSubmit).setOnClickListener(new DialogClickListener(this, 3));
        findViewById(R.id.tvDate).setOnClickListener(new DialogClickListener(this, 4));
        findViewById(R.id.tvClose).setOnClickListener(new DialogClickListener(this, 5));
    }

    public void tvAll_tryconnection(View v) {
    }


    /**
     * Opens FM_CategoryActivity with this screen's type extra; the launcher callback above handles
     * the chosen category.
     */
    public void tvCategory(View v) {
        Intent register = new Intent(activity, FM_CategoryActivity.class);
        register.putExtra("type", type);
        someActivityResultLauncher.launch(register);
    }

    public void tvSubmit(View v) {
        // Checks connectivity first and then that the price is not empty; if either check fails,
        // only a toast is shown.
        if (Global.NetworkConnection()) {
            if (priceEdit.getText().length() > 0) {
                // Commas added by the thousands watcher are stripped before sending, and the date
                // sent is the Gregorian string held in the working copy, not the Persian text
                // shown in dateText.
                fm_CreateCategoryPresenter.editFmTransaction(preference.get_api_token(), preference.get_uuid(), objFmTransactionHistory,
                        NumberTextWatcherForThousand.trimCommaOfString(priceEdit.getText().toString())
                        , objFmTransactionHistory.getDate_carbon()
                        , 0);
            } else {
                Toast.makeText(activity, "مبلغ را وارد نمایید", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "اینترنت خود را بررسی نمایید", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens a Persian date picker seeded from the transaction's stored date, or from today when
     * none is stored, and writes the chosen date back in two calendars.
     */
    public void tvDate(View v) {
        int startYear, startMonth, startDay;

        if (objFmTransactionHistory.getDate_carbon() == null || objFmTransactionHistory.getDate_carbon().equals("")) {
            PersianCalendar cal = new PersianCalendar();
            startYear = cal.getPersianYear();
            // getPersianMonth counts from 0, so 1 is added: the first month, 0, is passed as 1.
            startMonth = cal.getPersianMonth() + 1;
            startDay = cal.getPersianDay();
        } else {
            // The stored date is converted to a Persian string and split on '-', so it must have
            // three numeric parts in year, month, day order.
            String GetCurDate = Global.get_shamsi_date(objFmTransactionHistory.getDate_carbon());
            startYear = Integer.parseInt(GetCurDate.split("-")[0]);
            startMonth = Integer.parseInt(GetCurDate.split("-")[1]);
            startDay = Integer.parseInt(GetCurDate.split("-")[2]);
        }


        new PersianDatePickerDialog(activity)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بستن")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1400)
                .setMaxYear(-1)
                .setMaxMonth(-1)
                .setMaxDay(-3)
                .setActionTextColor(Color.GRAY)
                .setInitDate(startYear, startMonth, startDay)
                .setTitleType(2)
                .setShowInBottomSheet(false)
                .setListener(new PersianPickerListener() {
                    @Override
                    public void onDateSelected(@NotNull PersianPickerDate persianPickerDate) {
                        // The stored value is built from the Gregorian parts without zero padding,
                        // so month 3 and day 7 appear as 3 and 7 rather than 03 and 07; the label
                        // gets the Persian parts in the same format.
                        objFmTransactionHistory.setDate_carbon(persianPickerDate.getGregorianYear()
                                + "-" + persianPickerDate.getGregorianMonth()
                                + "-" + persianPickerDate.getGregorianDay());
                        dateText.setText(persianPickerDate.getPersianYear()
                                + "-" + persianPickerDate.getPersianMonth()
                                + "-" + persianPickerDate.getPersianDay());
                    }

                    @Override
                    public void onDismissed() {

                    }
                })
                .show();

    }

    /**
     * Closes through the normal back handling; unless a result was set earlier, the caller
     * receives RESULT_CANCELED.
     */
    public void tvClose(View v) {
        onBackPressed();
    }
}

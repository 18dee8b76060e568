/*
 * Records an income or expense transaction, chosen by the "type" extra, and lists past
 * transactions of that type in a paged history list. The activity implements FM_AddTransactionView
 * for FM_AddTransactionPresenter. Clicks and scrolling call presenter methods with the stored API
 * token and uuid, and the callback methods below receive the results, with separate wait, response
 * and failure sets for loading history, submitting and deleting. Picking a category and editing an
 * entry happen in other activities, whose results return through two ActivityResultLaunchers. A
 * successful submit, edit or delete posts an update_FM_HomeActivity event on EventBus.
 */
package garvidor.companyapp.training.Base_Partion.FM.transaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.FM.category.FM_CategoryActivity;
import garvidor.companyapp.training.Base_Partion.FM.models.ObjFmTransactionHistory;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmTransactionHistory;
import garvidor.companyapp.training.Base_Partion.FM.transaction.adapter.Adapter_FM_Transaction_History;
import garvidor.companyapp.training.Base_Partion.FM.transaction.dialogEditTransaction.Fm_EditTrDialog;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessNestedOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.NumberTextWatcherForThousand;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class FM_AddTransactionActivity extends AppCompatActivity implements FM_AddTransactionView {
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout loadingLayout;
    public EditText priceEditText;
    public TextView dateTextView;
    public TextView categoryTextView;
    public TextView titleTextView;
    public TextView historyTextView;
    public View submitView;
    public View loadingSubmitView;
    public NestedScrollView nestedScrollView;
    public RecyclerView recyclerView;
    public ProgressView progressLoadingButton;
    /**
     * Not private, so FM_AddTransactionActivity_MembersInjector can assign it. It is filled by the
     * inject call in onCreate, which runs before the presenter is built from it.
     */
    public @Inject
    RetrofitApiInterface retrofitApiInterface;

    public FM_AddTransactionActivity activity;
    private FM_AddTransactionPresenter fm_CreateCategoryPresenter;
    public ClsSharedPreference sharedPreference;
    /**
     * Year, month and day (Persian, month counted from 1) used only to open the date picker on a
     * starting date.
     */
    private int day, month, year;
    /**
     * startDate holds the chosen date as Gregorian "year-month-day" and stays null until the
     * picker returns. type is the transaction type from the launching intent and is sent with
     * every request.
     */
    private String startDate, type;
    /**
     * Backing list for the history adapter. Each page of results is added here and then passed to
     * the adapter again.
     */
    private ArrayList<ObjFmTransactionHistory> listinfo;

    private Adapter_FM_Transaction_History adapter_fm_transaction_history;
    /**
     * category_id 0 means no category has been picked, and validate() rejects it. current_paging
     * is the history page last requested; showWait and getResponse use it to tell the first page
     * from later ones.
     */
    private int category_id = 0, current_paging = 1;
    /**
     * Set true only after a response that has more pages, and cleared before the next page is
     * requested. Scroll events that arrive while a page is loading therefore do not send duplicate
     * requests.
     */
    private boolean mHaveMoreDataToLoad = false;
    private Dialog_Custom dialog_CustomeInst;


    /**
     * Receives the category chosen in FM_CategoryActivity. It stores the id for submission and
     * shows the title.
     */
    private final ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();
                        if (data != null) {
                            // If "id" is missing, category_id falls back to 0, so validation still
                            // asks for a category.
                            category_id = data.getIntExtra("id", 0);
                            categoryTextView.setText(data.getStringExtra("title") + "");
                        }
                    }
                }
            });
    /**
     * Receives the edited transaction from Fm_EditTrDialog as a serialized string. Every list
     * entry with the same id is replaced in place and redrawn.
     */
    private final ActivityResultLauncher<Intent> someActivityResultLauncherEdit = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // The string is the reverse of Global.convertObjToString used in
                            // showdialogEdit.
                            ObjFmTransactionHistory obj = Global.convertStringToObj(data.getStringExtra("obj_transaction"), ObjFmTransactionHistory.class);
                            for (int i = 0; i < listinfo.size(); i++) {
                                if (listinfo.get(i).getId().equals(obj.getId())) {
                                    listinfo.set(i, obj);
                                    adapter_fm_transaction_history.notifyItemChanged(i);
                                }
                            }
                            // Tells the home screen to refresh after an edit.
                            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_FM_HomeActivity, null));
                        }
                    }
                }
            });


    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the context so that views inflated by this activity go through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_transaction);
        ((Global) getApplication()).getGitHubComponent().inject_fm_add_transaction(this);
        // Views are bound first because the title texts, the adapter setup and getInfo all use
        // them.
        _bindViews();
        activity = this;

        // Any value other than "cost" gets the income titles.
        type = getIntent().getStringExtra("type");
        if (type.equals("cost")) {
            titleTextView.setText("ثبت هزینه");
            historyTextView.setText("تاریخچه هزینه ها");
        } else {
            titleTextView.setText("ثبت درآمد");
            historyTextView.setText("تاریخچه درآمد ها");
        }

        // Formats the amount with thousands separators as it is typed. tvSubmit removes them again
        // before sending.
        priceEditText.addTextChangedListener(new NumberTextWatcherForThousand(priceEditText));

        fm_CreateCategoryPresenter = new FM_AddTransactionPresenter(retrofitApiInterface, this);
        sharedPreference = new ClsSharedPreference(activity);

        // The adapter and list must exist before getInfo, because getResponse adds into listinfo.
        createAdapter();
        getInfo();

    }

    @Override
    protected void onDestroy() {
        fm_CreateCategoryPresenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        loadingLayout = findViewById(R.id.rlLoading);
        priceEditText = findViewById(R.id.edtPrice);
        dateTextView = findViewById(R.id.tvDate);
        categoryTextView = findViewById(R.id.tvCategory);
        titleTextView = findViewById(R.id.tv_title);
        historyTextView = findViewById(R.id.tvHistory);
        submitView = findViewById(R.id.tvSubmit);
        loadingSubmitView = findViewById(R.id.loadingSubmit);
        nestedScrollView = findViewById(R.id.nested);
        recyclerView = findViewById(R.id.rvList);
        progressLoadingButton = findViewById(R.id.pv_loadingbt);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_back(view);
            }
        });
        findViewById(R.id.tvDate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvDate(view);
            }
        });
        findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSubmit(view);
            }
        });
        findViewById(R.id.tvCategory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCategory(view);
            }
        });
    }

    private void createAdapter() {
        adapter_fm_transaction_history = new Adapter_FM_Transaction_History(activity);
        listinfo = new ArrayList<>();
        adapter_fm_transaction_history.setData(listinfo);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // Nested scrolling is off so the list scrolls with the enclosing NestedScrollView, which
        // is where the load-more listener is attached.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter_fm_transaction_history);

        adapter_fm_transaction_history.setListener(new Adapter_FM_Transaction_History.onClickListener() {
            @Override
            public void onItemClickDelete(ObjFmTransactionHistory obj, int pos) {
                // Deletion is keyed by id, not position, so the callbacks below find the row again
                // by id.
                int id= obj.getId();
                showdialogDelete(id);
            }

            @Override
            public void onItemClickEdit(ObjFmTransactionHistory obj, int pos) {
                showdialogEdit(obj);
            }
        });
    }

    /**
     * Starts over at page 1 and installs the endless-scroll listener. Without a connection it only
     * shows the no-wifi layout, and no listener is attached.
     */
    public void getInfo() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            // Blocks load-more until the first response reports whether more pages exist.
            mHaveMoreDataToLoad = false;
            fm_CreateCategoryPresenter.getHistory(sharedPreference.get_api_token(), sharedPreference.get_uuid(), type, current_paging, 0);
            // setOnScrollChangeListener replaces any earlier listener, so calling getInfo again
            // does not stack listeners.
            nestedScrollView.setOnScrollChangeListener(new EndlessNestedOnScrollListener() {
                @Override
                public void onLoadMore() {
                    // Example: after page 2 arrives with lastPage 3, the flag is true, so the next
                    // scroll to the end clears it and requests page 3. Page 3's response leaves it
                    // false, and further scrolling does nothing.
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        current_paging++;
                        fm_CreateCategoryPresenter.getHistory(sharedPreference.get_api_token(),
                                sharedPreference.get_uuid(), type, current_paging, 0);
                    }
                }
            });

        } else noWifiLayout.setVisibility(View.VISIBLE);
    }

    public void iv_back(View v) {
        onBackPressed();
    }

    /**
     * Passes type so the category screen can match it. The result arrives in
     * someActivityResultLauncher.
     */
    public void tvCategory(View v) {
        Intent intent = new Intent(activity, FM_CategoryActivity.class);
        intent.putExtra("type", type);
        someActivityResultLauncher.launch(intent);

    }

    /**
     * Checks connectivity before validation, so offline taps show only the connection toast.
     */
    public void tvSubmit(View v) {
        if (!Global.NetworkConnection()) {
            Toast.makeText(activity, "اینترنت خود را بررسی نمایید", Toast.LENGTH_SHORT).show();
        } else {
            if (validate()) {
                // The amount text goes through trimCommaOfString to undo the watcher's formatting.
                // startDate is the Gregorian string set by the picker.
                fm_CreateCategoryPresenter.createFmTransaction(sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(), category_id,
                        NumberTextWatcherForThousand.trimCommaOfString(priceEditText.getText().toString()),
                        type, startDate, 0);
            }
        }
    }

    /**
     * Checks run in order: category, then date, then amount. Only the first failure shows a toast.
     */
    private boolean validate() {
        if (category_id == 0) {
            Toast.makeText(activity, "دسته بندی را وارد کنید", Toast.LENGTH_SHORT).show();

            return false;
        } else if (startDate == null || startDate.equals("")) {
            Toast.makeText(activity, "تاریخ را وارد کنید", Toast.LENGTH_SHORT).show();

            return false;
        } else if (priceEditText.getText().toString().length() < 1) {
            Toast.makeText(activity, "مبلغ  را وارد کنید", Toast.LENGTH_SHORT).show();

            return false;
        } else return true;
    }

    public void tvDate(View v) {
        // A date picked earlier reopens the picker on that date. Global.get_shamsi_date must
        // return a "year-month-day" string, because its three "-" parts are parsed as integers.
        if (startDate != null && !startDate.equals("")) {
            String date = Global.get_shamsi_date(startDate);
            year = Integer.parseInt(date.split("-")[0]);
            month = Integer.parseInt(date.split("-")[1]);
            day = Integer.parseInt(date.split("-")[2]);
        } else {
            PersianCalendar pDate = new PersianCalendar();
            year = pDate.getPersianYear();
            // getPersianMonth counts from 0, while the picker's setInitDate gets a month counted
            // from 1, hence the +1.
            month = pDate.getPersianMonth() + 1;
            day = pDate.getPersianDay();
        }

        // Opens on the year, month and day computed above.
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
                .setInitDate(year, month, day)
                .setTitleType(2)
                .setShowInBottomSheet(false)
                .setListener(new PersianPickerListener() {
                    @Override
                    public void onDateSelected(@NotNull PersianPickerDate persianPickerDate) {
                        // Keeps two forms of the date. Example: a pick whose Gregorian parts are
                        // 2023, 5 and 7 stores startDate "2023-5-7" with no zero padding, while
                        // the text view shows the Persian year-month-day.
                        startDate = persianPickerDate.getGregorianYear() + "-" + persianPickerDate.getGregorianMonth() + "-" + persianPickerDate.getGregorianDay();
                        dateTextView.setText(persianPickerDate.getPersianYear() + "-" + persianPickerDate.getPersianMonth() + "-" + persianPickerDate.getPersianDay());
                    }

                    @Override
                    public void onDismissed() {

                    }
                }).show();
    }


    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);

        // The first page covers the screen with the loading layout; later pages show only the
        // small progress view so the loaded rows stay visible.
        if (current_paging == 1) {
            progressLoadingButton.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            progressLoadingButton.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        noWifiLayout.setVisibility(View.GONE);
        progressLoadingButton.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(ResponseBody response) {
        Gson gson = new Gson();
        Type type = new TypeToken<Ser_Submit_Payment>() {
        }.getType();
        try {
            // The error body is read as Ser_Submit_Payment to show the server's message. Any parse
            // exception falls back to the generic server-failure string.
            Ser_Submit_Payment errorResponse = gson.fromJson(response.charStream(), type);
            Toast.makeText(activity, errorResponse.getMessage() + "", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }

        // Unlike the submit and delete failures, a failed history load also shows the retry
        // layout.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getResponse(SerFmTransactionHistory body) {

        // A first-page response replaces the list contents; later pages are appended.
        if (current_paging == 1) {
            // The server reports whether more pages follow. Example: currentPage 1 with lastPage 4
            // sets the flag, and currentPage 4 with lastPage 4 clears it.
            if (!listinfo.isEmpty()) {
                listinfo.clear();
            }
        }
        listinfo.addAll(body.getData());
        // The adapter receives the same list again, then the whole list is redrawn.
        adapter_fm_transaction_history.setData(listinfo);
        adapter_fm_transaction_history.notifyDataSetChanged();

        if (body.getMeta().getCurrentPage() < body.getMeta().getLastPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void showWaitSubmit() {
        submitView.setVisibility(View.INVISIBLE);
        loadingSubmitView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitSubmit() {
        submitView.setVisibility(View.VISIBLE);
        loadingSubmitView.setVisibility(View.GONE);
    }

    @Override
    public void onFailureSubmit(String message) {
        // A failed submit leaves the form as it is, so the user can tap submit again.
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureSubmit(ResponseBody response) {
        Gson gson = new Gson();
        Type type = new TypeToken<Ser_Submit_Payment>() {
        }.getType();
        try {
            Ser_Submit_Payment errorResponse = gson.fromJson(response.charStream(), type);
            Toast.makeText(activity, errorResponse.getMessage() + "", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getResponseSubmit(Ser_Submit_Payment body) {
        // Returns RESULT_OK with an empty intent, tells the home screen to refresh, then closes
        // this screen.
        setResult(RESULT_OK, new Intent());
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_FM_HomeActivity, null));
        onBackPressed();
    }

    @Override
    public void getResponseDelete(Ser_Submit_Payment body, int id) {
        // Finds the rows in the adapter's data by the deleted id and removes them, then redraws
        // the whole list.
        for (int i = 0; i < adapter_fm_transaction_history.getData().size(); i++) {
            if(adapter_fm_transaction_history.getData().get(i).getId()==id){
                adapter_fm_transaction_history.getData().remove(i);
            }

        }
        adapter_fm_transaction_history.notifyDataSetChanged();
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_FM_HomeActivity, null));


    }

    @Override
    public void removeWaitDelete(int id) {

        // Clears the per-row delete-loading flag for the matching id so the row stops showing
        // progress.
        for (int i = 0; i < adapter_fm_transaction_history.getData().size(); i++) {
            if(adapter_fm_transaction_history.getData().get(i).getId()==id){
                adapter_fm_transaction_history.getData().get(i).setDeleteLoading(false);
            }

        }
        adapter_fm_transaction_history.notifyDataSetChanged();
    }

    @Override
    public void onFailureDelete(String message) {
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showWaitDelete(int id) {

        // Sets the delete-loading flag only on the row with this id; the other rows keep their
        // state.
        for (int i = 0; i < adapter_fm_transaction_history.getData().size(); i++) {
            if(adapter_fm_transaction_history.getData().get(i).getId()==id){
                adapter_fm_transaction_history.getData().get(i).setDeleteLoading(true);
            }

        }
        adapter_fm_transaction_history.notifyDataSetChanged();    }

    @Override
    public void onServerFailureDelete(ResponseBody response) {
        Gson gson = new Gson();
        Type type = new TypeToken<Ser_Submit_Payment>() {
        }.getType();
        try {
            Ser_Submit_Payment errorResponse = gson.fromJson(response.charStream(), type);
            Toast.makeText(activity, errorResponse.getMessage() + "", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }
    }





    private void showdialogDelete(int id) {
        // The first listener confirms the deletion and the second cancels it. The dialog is not
        // cancelable, so one of the two buttons has to close it.
        dialog_CustomeInst = new Dialog_Custom(activity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_CustomeInst.dismiss();

                // Sends the delete only after confirmation. The presenter's delete callbacks then
                // update the row with this id.
                fm_CreateCategoryPresenter.deleteFmHistory(sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(), id, 0);

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_CustomeInst.dismiss();
            }
        });
        dialog_CustomeInst.setMessag("آیا مایل به حذف هستید؟");
        dialog_CustomeInst.setOkText("بلی");
        dialog_CustomeInst.setCancelText("خیر");
        dialog_CustomeInst.setTitle("حذف آیتم");
        dialog_CustomeInst.setCancelable(false);
        dialog_CustomeInst.show();
    }


    private void showdialogEdit(ObjFmTransactionHistory obj) {
        // The transaction travels as a string through Global.convertObjToString. The result comes
        // back through someActivityResultLauncherEdit.
        Intent intent = new Intent(activity, Fm_EditTrDialog.class);
        intent.putExtra("obj_transaction", Global.convertObjToString(obj));
        intent.putExtra("type", type);
        someActivityResultLauncherEdit.launch(intent);
    }


}

/*
 * Runs the gift form. onCreate injects the Retrofit interface, binds the views, builds a
 * GiftAddPresenter on that interface and loads the training and course lists into two spinners
 * through one shared loader. Each list keeps a placeholder row at index 0, so a spinner position
 * above 0 is a real product at the same index of its list. Submitting checks the form, asks the
 * presenter to prepare the gift, shows the returned code and then opens a bottom sheet that hands
 * the product to a wallet or online payment screen. A 401 reported through SetLogOut clears the
 * session and restarts the app from Splash.
 */
package garvidor.companyapp.training.Base_Partion.Gift;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Gift.Adapter.SpinnerAdapterTrain;
import garvidor.companyapp.training.Base_Partion.Gift.Presenter.GiftAddPresenter;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.ListIntroduceView;
import garvidor.companyapp.training.Base_Partion.Main.TView;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Gift a training or a course to someone: the user picks the product from one of two lists
 * (trainings and courses), enters the receiver's name, family name and mobile, and submits. The
 * server's reply gives the gift code, which can be copied or shared. Optional extras
 * "product_uuid" and "name" preselect the product (Frg_Training).
 */
public class Act_Gift_Add extends AppCompatActivity implements ListIntroduceView, UnauthorizedView {

    /**
     * Category ids of the two product lists (getMenuListTrainCourse's cat_id), also sent with the
     * gift as its api_id.
     */
    private static final int CATEGORY_TRAIN = 1;
    private static final int CATEGORY_COURSE = 2;

    /**
     * Filled by the component's inject_gift_add call in onCreate; the presenter is built from it
     * afterwards, so it is set by the time any request goes out.
     */
    public RetrofitApiInterface retrofitApi;
    public Spinner trainSpinner;
    public Spinner courseSpinner;
    public RelativeLayout trainLoading;
    public RelativeLayout courseLoading;
    public View trainRetry;
    public View courseRetry;
    public EditText nameEdit;
    public EditText familyEdit;
    public EditText mobileEdit;
    public TextView submitText;
    public AVLoadingIndicatorView submitLoading;
    public View resultLayout;
    public TextView giftCodeText;
    public TextView reagentCodeText;
    public RelativeLayout noWifiLayout;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private GiftAddPresenter presenter;
    /**
     * These lists back the two spinners. Index 0 is the "none chosen" row, and call_inputpercent
     * reads the picked product by spinner position from these same lists, so positions and indices
     * always line up.
     */
    private final List<Obj_Data> trainList = new ArrayList<>();
    private final List<Obj_Data> courseList = new ArrayList<>();
    /**
     * The "product_uuid" extra, or null when none was passed; in that case no row matches and no
     * product is preselected.
     */
    private String product_uuid;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so that view inflation on this screen passes through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Looks up every view once. Each clickable view gets its own GiftAddClickListener, holding
     * this activity and a distinct index from 0 to 7.
     */
    private void _bindViews() {
        trainSpinner = findViewById(R.id.spTrain);
        courseSpinner = findViewById(R.id.spCourse);
        trainLoading = findViewById(R.id.rlLoadingTrain);
        courseLoading = findViewById(R.id.rlLoadingCourse);
        trainRetry = findViewById(R.id.tvRetrytrain);
        courseRetry = findViewById(R.id.tvRetrycourse);
        nameEdit = findViewById(R.id.etName);
        familyEdit = findViewById(R.id.etFamily);
        mobileEdit = findViewById(R.id.etMobile);
        submitText = findViewById(R.id.tvSubmit);
        submitLoading = findViewById(R.id.pbSubmit);
        resultLayout = findViewById(R.id.llResult);
        giftCodeText = findViewById(R.id.tvGiftCode);
        reagentCodeText = findViewById(R.id.tvReagentCode);
        noWifiLayout = findViewById(R.id.rlNoWifi);

        findViewById(R.id.iv_back).setOnClickListener(new GiftAddClickListener(this, 0));
        findViewById(R.id.tvSubmit).setOnClickListener(new GiftAddClickListener(this, 1));
        findViewById(R.id.ivShare).setOnClickListener(new GiftAddClickListener(this, 2));
        findViewById(R.id.ivCopyGiftCode).setOnClickListener(new GiftAddClickListener(this, 3));
        findViewById(R.id.ivCopyReagentCode).setOnClickListener(new GiftAddClickListener(this, 4));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new GiftAddClickListener(this, 5));
        findViewById(R.id.tvRetrytrain).setOnClickListener(new GiftAddClickListener(this, 6));
        findViewById(R.id.tvRetrycourse).setOnClickListener(new GiftAddClickListener(this, 7));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_add);
        ((Global) getApplication()).getGitHubComponent().inject_gift_add(this);
        _bindViews();
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        // Built only after the inject call above, because it takes retrofitApi, and after the
        // views are bound.
        presenter = new GiftAddPresenter(retrofitApi, this, this);
        product_uuid = getIntent().getStringExtra("product_uuid");
        // The user's reagent code is the mobile number, stored as "98*9121234567".
        String phone = sharedPreference.get_phone();
        // Takes the text after the first '*': for "98*9121234567", indexOf gives 2, and
        // substring(3) gives "9121234567". With no '*', indexOf is -1, so the whole string is
        // shown.
        reagentCodeText.setText(phone.substring(phone.indexOf('*') + 1));
        // Starts both list loads as soon as the screen opens, by the same path as the no-network
        // retry button.
        clicktvAll_tryconnection();
    }

    public void back(View view) {
        finish();
    }

    /**
     * Loads both product lists; without a network only the no-network layout shows.
     */
    public void clicktvAll_tryconnection() {
        if (Global.NetworkConnection()) {
            noWifiLayout.setVisibility(View.GONE);
            // The two loads run independently, so one list can fail and show its own retry view
            // while the other one fills.
            clicktvRetrytrain();
            clicktvRetrycourse();
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    public void clicktvRetrytrain() {
        loadList(CATEGORY_TRAIN, trainSpinner, trainList, trainLoading, trainRetry);
    }

    public void clicktvRetrycourse() {
        loadList(CATEGORY_COURSE, courseSpinner, courseList, courseLoading, courseRetry);
    }

    /**
     * Fills one spinner with the products of category. Its first row means "none chosen"; a
     * product matching the "product_uuid" extra is selected.
     */
    private void loadList(int category, Spinner spinner, List<Obj_Data> list, View loading, View retry) {
        // The category argument picks which product list the server returns; the spinner, list and
        // views passed in decide where the result lands.
        presenter.getMenuListTrainCourse(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", category,
                new TView<Ser_AllTrainsProducts_Model>() {
                    @Override
                    public void showWait() {
                        // Hiding retry at the start of every load keeps it from staying visible
                        // while a repeated attempt is running.
                        retry.setVisibility(View.GONE);
                        loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void removeWait() {
                        loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(String err) {
                        retry.setVisibility(View.VISIBLE);
                        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onServerFailure(Ser_AllTrainsProducts_Model error) {
                        retry.setVisibility(View.VISIBLE);
                        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void Response(Ser_AllTrainsProducts_Model res) {
                        // Clearing first stops a retry from appending a second copy of the rows;
                        // the placeholder is then added again so it stays at index 0.
                        list.clear();
                        Obj_Data none = new Obj_Data();
                        none.setTitle(getString(R.string.gift_select_product));
                        list.add(none);
                        list.addAll(res.getData());
                        // A new adapter is set on each successful load, so the spinner always
                        // shows the list just rebuilt.
                        spinner.setAdapter(new SpinnerAdapterTrain(contInst, list));
                        // Starts at 1 to skip the placeholder, whose uuid is never set. If several
                        // rows match product_uuid, the last match stays selected.
                        for (int i = 1; i < list.size(); i++) {
                            if (list.get(i).getUuid() != null && list.get(i).getUuid().equals(product_uuid))
                                spinner.setSelection(i);
                        }
                    }
                });
    }

    /**
     * The gift's submit: checks the form and asks the server to prepare the gift. A course picked
     * in the course list wins over a training picked in the training list.
     */
    public void call_inputpercent(View view) {
        int category;
        Obj_Data product;
        // Example: with training position 2 and course position 1, the course branch runs, giving
        // category 2 and courseList.get(1), and the training pick is ignored.
        if (courseSpinner.getSelectedItemPosition() > 0) {
            category = CATEGORY_COURSE;
            product = courseList.get(courseSpinner.getSelectedItemPosition());
        } else if (trainSpinner.getSelectedItemPosition() > 0) {
            category = CATEGORY_TRAIN;
            product = trainList.get(trainSpinner.getSelectedItemPosition());
        } else {
            Toast.makeText(contInst, R.string.gift_select_product, Toast.LENGTH_SHORT).show();
            return;
        }
        String name = nameEdit.getText().toString().trim();
        String family = familyEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        // The checks run in order: name and family, then mobile, then network. Only the first
        // failing check shows a toast, and in that case nothing is sent.
        if (name.isEmpty() || family.isEmpty()) {
            Toast.makeText(contInst, R.string.gift_enter_name, Toast.LENGTH_SHORT).show();
        } else if (mobile.isEmpty()) {
            Toast.makeText(contInst, "شماره موبایل را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            // Sends the trimmed form values and the picked product's uuid; the category tells the
            // server which list the product came from.
            presenter.prepareGift(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", category,
                    name, family, mobile, product.getUuid(), new TView<Ser_Submit_Payment>() {
                        @Override
                        public void showWait() {
                            submitLoading.setVisibility(View.VISIBLE);
                            submitText.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void removeWait() {
                            submitLoading.setVisibility(View.GONE);
                            submitText.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailure(String err) {
                            Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onServerFailure(Ser_Submit_Payment error) {
                            Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void on400(Ser_Submit_Payment res) {
                            Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void Response(Ser_Submit_Payment res) {
                            // The reply's data is the gift code. The result layout stays hidden
                            // until this point, so the copy and share actions only show a code
                            // after a successful reply.
                            giftCodeText.setText(res.getData());
                            resultLayout.setVisibility(View.VISIBLE);
                            Toast.makeText(contInst, "" + res.getMessage(), Toast.LENGTH_SHORT).show();
                            // The pay sheet opens only after success, with the same product and
                            // the same trimmed name, family and mobile that the request used.
                            showPaySheet(product, name, family, mobile);
                        }
                    });
        }
    }

    /**
     * The prepared gift is paid like a purchase: online (the receiver named by first and last
     * name) or from the wallet (the receiver's full name and mobile), through the pay sheets.
     */
    private void showPaySheet(Obj_Data product, String name, String family, String mobile) {
        // Inflated with no parent, because the view becomes the dialog's content below.
        View sheet = getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);
        BottomSheetDialog dialog = new BottomSheetDialog(contInst);
        // Dismissing first means the sheet is not left open when the user comes back from the pay
        // screen.
        sheet.findViewById(R.id.tv_pay_bag).setOnClickListener(v -> {
            dialog.dismiss();
            // The wallet screen gets one combined name with a single space between the parts: name
            // "N" and family "F" become "N F".
            startActivity(payIntent(Dialog_Codeoffe_wallet.class, product)
                    .putExtra("fullname", name + " " + family)
                    .putExtra("mobile", mobile));
        });
        sheet.findViewById(R.id.tv_pay_online).setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(payIntent(Dialog_Codeoff.class, product)
                    .putExtra("first_name", name)
                    .putExtra("last_name", family));
        });
        dialog.setContentView(sheet);
        dialog.show();
    }

    /**
     * Both pay screens receive the same product extras, the uuid, the price and type_param "gift";
     * only the receiver extras added by the caller differ.
     */
    private Intent payIntent(Class<?> sheet, Obj_Data product) {
        return new Intent(contInst, sheet)
                .putExtra("uuid_value", product.getUuid())
                .putExtra("price", product.getPrice())
                .putExtra("type_param", "gift");
    }

    /**
     * Shares the gift code as text.
     */
    public void share(View view) {
        // Sends whatever code is currently shown, so before a gift is prepared it shares the text
        // the view holds.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, giftCodeText.getText().toString());
        startActivity(Intent.createChooser(intent, getString(R.string.giftText)));
    }

    public void copyGiftCode(View view) {
        copy(giftCodeText.getText().toString());
    }

    public void copyReagentCode(View view) {
        copy(reagentCodeText.getText().toString());
    }

    private void copy(String text) {
        // Replaces the current clipboard content with a plain-text clip labelled "code".
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", text));
        Toast.makeText(contInst, R.string.gift_copied, Toast.LENGTH_SHORT).show();
    }

    // No logout request is sent from this screen, so its callbacks never fire.
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
    }

    /**
     * The server no longer accepts the session (401): it is removed here and the app restarts
     * from Splash.
     */
    @Override
    public void SetLogOut() {
        // The session is removed before Splash starts, so Splash finds the user logged out.
        sharedPreference.logoutUser();
        // The flags clear the whole task, so Back cannot return to this screen or to any earlier
        // one.
        startActivity(new Intent(contInst, Splash.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before super.onDestroy, while this activity is still alive.
        presenter.onDestroy();
        super.onDestroy();
    }
}

/*
 * Shows a list of categories of one type and lets the user pick, edit, add or delete them, handing
 * the picked one back to the caller. onCreate injects the API interface, builds
 * FM_CategoryPresenter, and then getInfo asks the presenter for the list. The presenter answers
 * through the FM_CategoryView callbacks implemented here, which switch the loading, retry and
 * no-connection layouts and fill the RecyclerView. Adding and editing open Fm_CreateCategoryDialog
 * through an activity-result launcher, and an OK result from it reloads the list. Deleting goes
 * through a confirm dialog and then the presenter, and the adapter's own list is updated in place
 * by category id.
 */
package garvidor.companyapp.training.Base_Partion.FM.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.FM.category.adapter.Adapter_Fm_Category;
import garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate.Fm_CreateCategoryDialog;
import garvidor.companyapp.training.Base_Partion.FM.models.ObjFmCategory;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmCategory;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class FM_CategoryActivity extends AppCompatActivity   implements FM_CategoryView {

    /**
     * Filled by the component during onCreate and passed to the presenter right after. It stays
     * public so FM_CategoryActivity_MembersInjector can assign it directly.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private FM_CategoryPresenter fm_CategoryPresenter;

    /**
     * Replaced by a new adapter on every successful list load. The delete callbacks assume it
     * exists, which holds because delete can only be started from a row of a loaded list.
     */
    private Adapter_Fm_Category adapter_transaction;
    private Context context;
    private ClsSharedPreference sharedPreference;

    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout loadingLayout;
    public RecyclerView categoryRecyclerView;

    /**
     * Kept as a field so the button lambdas can dismiss it. They read it at click time, after it
     * has been assigned.
     */
    private Dialog_Custom dialog_CustomeInst;
    /**
     * Category type read from the launching intent's "type" extra, and null when that extra is
     * absent. It is sent with every list request and forwarded to the create and edit screen.
     */
    private String type ;


    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity starts. A RESULT_OK from the create or edit screen triggers a full
     * reload through getInfo. Any other result code leaves the list as it is.
     */
    private final ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (ActivityResult result) -> {
                if (result.getResultCode() == RESULT_OK) {
                    result.getData();
                    getInfo();
                }
            });

    private void _bindViews() {
        noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
        loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        categoryRecyclerView = (RecyclerView) findViewById(R.id.rvCategory);
        findViewById(R.id.iv_back).setOnClickListener(view -> iv_back(view));
        findViewById(R.id.tvAdd).setOnClickListener(view -> tvAdd(view));
        // Both retry buttons share one handler, so the no-connection layout and the server-error
        // layout each restart the list request through getInfo.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> tvAll_tryconnection(view));
        findViewById(R.id.tvRetry).setOnClickListener(view -> tvAll_tryconnection(view));
    }

    public void iv_back(View view) {
        onBackPressed();
    }

    public void tvAdd(View view) {
        // Opens the create screen with no "obj_category" extra, unlike the edit path in
        // setRvCategory. The result comes back through someActivityResultLauncher.
        Intent intent = new Intent(context, Fm_CreateCategoryDialog.class);
        intent.putExtra("type", type);
        someActivityResultLauncher.launch(intent);
    }


    public void tvAll_tryconnection(View view) {
        getInfo();
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated by this activity pass
        // through its inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_category);

        ((Global) getApplication()).getGitHubComponent().inject_fm_category(this);

        _bindViews();
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        // Needs retrofitApiInterface already injected by the component call earlier in onCreate.
        // Building the presenter before injection would hand it null.
        fm_CategoryPresenter = new FM_CategoryPresenter(retrofitApiInterface, this);


        // type must be read before getInfo, because the first request sends it.
        type = getIntent().getStringExtra("type");
        getInfo();
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's subscriptions before the activity is torn down, so no pending
        // response calls back into destroyed views.
        fm_CategoryPresenter.onDestroy();
        super.onDestroy();
    }




    /**
     * Sends a request only when Global reports a connection. Otherwise it just shows the
     * no-connection layout, whose button calls back here.
     */
    public void getInfo() {
        if (Global.NetworkConnection()) {
            fm_CategoryPresenter.getData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), type, 0);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }
    private void setRvCategory(RecyclerView rvRefrral, List<ObjFmCategory> list) {

        // Each load builds a fresh adapter and listener, which drops any per-row state held by the
        // old adapter, such as delete-loading flags.
        adapter_transaction = new Adapter_Fm_Category(context);
        adapter_transaction.setData(list);
        rvRefrral.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL , false));
        rvRefrral.setAdapter(adapter_transaction);

        adapter_transaction.setListener(new Adapter_Fm_Category.onClickListener() {
            @Override
            public void onItemClick(ObjFmCategory category, int position) {

                // Picking a row returns its id and title to the caller as RESULT_OK and closes the
                // screen.
                Intent data = new Intent();
                data.putExtra("id", category.getId());
                data.putExtra("title", category.getTitle());
                setResult(RESULT_OK, data);
                onBackPressed();
            }

            @Override
            public void onItemClickEdit(ObjFmCategory category, int position) {
                Intent intent = new Intent(context, Fm_CreateCategoryDialog.class);
                intent.putExtra("type", type);
                // Differs from tvAdd only by this extra, the category serialized with
                // Global.convertObjToString under "obj_category".
                intent.putExtra("obj_category", Global.convertObjToString(category));
                someActivityResultLauncher.launch(intent);
            }

            @Override
            public void onItemClickDelete(ObjFmCategory category, int position) {
                int category_id = category.getId();
                showdialogDelete(category_id);
            }
        });

    }

    private void showdialogDelete(final int id) {

        // The first listener confirms: it dismisses the dialog and asks the presenter to delete
        // this id. The second listener only dismisses.
        dialog_CustomeInst = new Dialog_Custom(context, view -> {
            dialog_CustomeInst.dismiss();
            fm_CategoryPresenter.deleteFmCategory(sharedPreference.get_api_token(), sharedPreference.get_uuid(), id, 0);
        }, view -> dialog_CustomeInst.dismiss());
        dialog_CustomeInst.setMessag("آیا مایل به حذف  هستید؟");
        dialog_CustomeInst.setOkText("بلی");
        dialog_CustomeInst.setCancelText("خیر");
        dialog_CustomeInst.setTitle("حذف دسته بندی");
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog_CustomeInst.setCancelable(false);
        dialog_CustomeInst.show();
    }

    @Override
    public void showWait() {
        // Leaves only the loading layout visible. removeWait hides all three layouts, and the
        // failure callbacks then reopen the retry layout when needed.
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
    public void onFailure(String appErrorMessage) {
        // Shows the generic server-error string; appErrorMessage itself is not displayed.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(ResponseBody error) {
        try {

            // Parses the error body as Ser_Submit_Payment and shows its message. A null body,
            // malformed JSON or a null parse result throws, and the catch then shows the generic
            // failure string instead. In both cases the retry layout appears afterwards.
            Gson gson = new Gson();
            Type type = new TypeToken<Ser_Submit_Payment>() {
            }.getType();
            Ser_Submit_Payment errorResponse = gson.fromJson(Objects.requireNonNull(error).charStream(), type);
            Toast.makeText(context, "" + errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        retryLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void getResponse(SerFmCategory response) {
        List<ObjFmCategory> list = response.getData();
        setRvCategory(categoryRecyclerView, list);
    }

    @Override
    public void showWaitDelete(int id) {
        // Flags every row whose id matches, then redraws the whole list so that row shows its
        // delete progress. removeWaitDelete clears the same flag the same way.
        for (int i = 0; i < adapter_transaction.getData().size(); i++) {
            if (adapter_transaction.getData().get(i).getId() == id) {
                adapter_transaction.getData().get(i).setDeleteLoading(true);
            }
        }
        adapter_transaction.notifyDataSetChanged();
    }

    @Override
    public void removeWaitDelete(int id) {
        for (int i = 0; i < adapter_transaction.getData().size(); i++) {
            if (adapter_transaction.getData().get(i).getId() == id) {
                adapter_transaction.getData().get(i).setDeleteLoading(false);
            }
        }
        adapter_transaction.notifyDataSetChanged();
    }

    @Override
    public void onFailureDelete(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureDelete(ResponseBody error) {
        try {

            // Uses the same parsing as onServerFailure, but shows no retry layout, so the current
            // list stays on screen.
            Gson gson = new Gson();
            Type type = new TypeToken<Ser_Submit_Payment>() {
            }.getType();
            Ser_Submit_Payment errorResponse = gson.fromJson(Objects.requireNonNull(error).charStream(), type);
            Toast.makeText(context, "" + errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    @Override
    public void getResponseDelete(Ser_Submit_Payment response, int id) {
        // Removes the row with the deleted id from the adapter's own list. For example, with ids
        // [3, 7, 9] and id 7, index 1 is removed, leaving [3, 9].
        for (int i = 0; i < adapter_transaction.getData().size(); i++) {
            if (adapter_transaction.getData().get(i).getId() == id) {
                adapter_transaction.getData().remove(i);
            }
        }
        adapter_transaction.notifyDataSetChanged();
    }
}

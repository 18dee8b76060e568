/*
 * Shows a centered, dialog-sized activity that loads a list of ready answers and returns the one
 * the user taps. onCreate sizes the window, reads the list type from the intent, gets its API
 * interface injected, builds the presenter and adapter, and requests the list unless the device is
 * offline. ReadyAnswersPresenter reports back through the ReadyAnswersView methods: a list result
 * fills the adapter, and any failure shows a toast and closes the screen. A tap on an item
 * finishes with result code 2 and the item text under the extra "title".
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ReadyAnswer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_ReadyAnswer;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_ReadyAnswer;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Dialog_ReadyAnswers extends AppCompatActivity implements ReadyAnswersView, Adapter_ReadyAnswer.onClickListener {
    public RetrofitApiInterface retrofitApiInterface;

    private Context continst;

    public RecyclerView recyclerView;
    public AVLoadingIndicatorView loadingIndicator;
    public RelativeLayout mainLayout;

    private Adapter_ReadyAnswer adapter_readyAnswer;
    private LinearLayoutManager mLayoutManager;
    private List<Obj_ReadyAnswer> listinfo;
    private ClsSharedPreference sharedPreference;
    private ReadyAnswersPresenter getCategoryPresenter;
    private String type;

    @Override
    public final void attachBaseContext(Context paramContext) {
        // Wrapping the base context lets ViewPump's inflation interceptors act on the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(paramContext));
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // A tap outside the window does not close it, so the user leaves by picking an item,
        // pressing back, or through an error.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_ready_answers);

        _bindViews();

        continst = this;
        sharedPreference = new ClsSharedPreference(this);
        type = getIntent().getStringExtra("type");
        // Without a "type" extra, the list type defaults to "forums".
        if (type == null)
            type="forums";
        ((Global) getApplication()).getGitHubComponent().inject_dialog_ready_answers(this);

        // This must come after the injection call above; built earlier, the presenter would
        // capture a null retrofitApiInterface.
        getCategoryPresenter = new ReadyAnswersPresenter(retrofitApiInterface, this);

        // Below API 26 the screen is locked to portrait; from API 26 on, the requested orientation
        // is left unchanged.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // mainLayout is set in _bindViews, which must run first. Its height is forced to the value
        // Global.getSizeScreen returns.
        ViewGroup.LayoutParams layoutParams = mainLayout.getLayoutParams();
        layoutParams.height = (Global.getSizeScreen(continst));
        mainLayout.setLayoutParams(layoutParams);


        // CreateAdapter creates listinfo and the adapter that Response later uses, so it has to
        // run before any result is handled.
        CreateAdapter();
        InitList();
    }

    @Override
    protected void onDestroy() {
        getCategoryPresenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        recyclerView = findViewById(R.id.rv_category);
        loadingIndicator = findViewById(R.id.pb_list);
        mainLayout = findViewById(R.id.rl_main);
    }

    /**
     * The adapter is not attached to the RecyclerView here. Response attaches it when data
     * arrives, so the list shows nothing until then.
     */
    public void CreateAdapter() {
        listinfo = new ArrayList<>();
        adapter_readyAnswer = new Adapter_ReadyAnswer(continst);
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
    }

    public void InitList() {
        // When offline, no request is sent and the screen closes right after the toast. Category
        // id 0 is passed to getData.
        if (Global.NetworkConnection())
            getCategoryPresenter.getData(sharedPreference.get_api_token(),sharedPreference.get_uuid(),type,0);
        else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    public void showWait() {
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The message from the presenter is ignored; the user sees a fixed string.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void Response(Ser_ReadyAnswer response) {
        // listinfo is replaced by the new list on the next line, so this clear only empties the
        // previous list object.
        if (!listinfo.isEmpty()) {
            listinfo.clear();
        }

        listinfo=response.getData();
        adapter_readyAnswer.setData(listinfo);
        // The adapter is set on every result, which rebinds the RecyclerView. The listener is
        // attached right after, and both run on the main thread, so it is in place before any tap
        // is handled.
        recyclerView.setAdapter(adapter_readyAnswer);
        adapter_readyAnswer.setListener(this);
    }

    @Override
    public void onServerFailure(Ser_ReadyAnswer response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onItemClick(String item) {

        Intent intent=new Intent();
        intent.putExtra("title",item);

        // Callers must check for result code 2; the chosen text travels in the "title" extra.
        setResult(2,intent);

        finish();
    }
}

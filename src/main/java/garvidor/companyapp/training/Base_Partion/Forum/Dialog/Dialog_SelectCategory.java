package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory.ForumPresenterCat;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory.ForumViewCat;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Category_Child;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * An activity laid out as a dialog for picking the category of a new question. It walks the same
 * two levels as Act_Forum_Cat: the main categories first, then the sub-categories of the tapped
 * one. A tapped sub-category is returned with result code 1 and the extras "title" and "uuid".
 */
public class Dialog_SelectCategory extends AppCompatActivity implements ForumViewCat, Adapter_Category_Child.onClickListener {

    /**
     * The result code Act_Forum_Create's category request expects.
     */
    private static final int CATEGORY = 1;

    public RetrofitApiInterface retrofitApiInterface;

    public RecyclerView recyclerView;
    public AVLoadingIndicatorView loadingIndicator;
    public TextView titleText;
    public TextView noItemText;

    private Context continst;
    private ClsSharedPreference sharedPreference;
    private ForumPresenterCat forumPresenterCat;
    private Adapter_Category_Child adapter_category_child;
    private List<Obj_Category> listinfo;
    /**
     * "" while the main categories are shown, then the uuid of the category whose children are
     * shown.
     */
    private String parentUuid = "";

    // Entry point used by ViewClickDispatcher
    public static void onViewClick(Dialog_SelectCategory dialog, View view) {
        dialog.close();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_select_category);
        _bindViews();

        continst = this;
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_dialog_select_category(this);
        // retrofitApiInterface is set by the injection above, so the presenter is built after it.
        forumPresenterCat = new ForumPresenterCat(retrofitApiInterface, this, this);

        listinfo = new ArrayList<>();
        adapter_category_child = new Adapter_Category_Child(continst);
        adapter_category_child.setData(listinfo);
        adapter_category_child.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(continst, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter_category_child);

        initi_list();
    }

    @Override
    protected void onDestroy() {
        forumPresenterCat.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        recyclerView = findViewById(R.id.rv_category);
        loadingIndicator = findViewById(R.id.pb_list);
        titleText = findViewById(R.id.tv_title);
        noItemText = findViewById(R.id.tvNoitem);
        findViewById(R.id.iv_close).setOnClickListener(v -> close());
    }

    /**
     * Loads the categories under parentUuid. With no network the dialog shows a toast and closes
     * without a result.
     */
    public void initi_list() {
        if (Global.NetworkConnection()) {
            forumPresenterCat.forumCategory(sharedPreference.get_api_token(), sharedPreference.get_uuid(), parentUuid, 1);
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void close() {
        finish();
    }

    @Override
    public void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
        noItemText.setVisibility(View.GONE);
    }

    @Override
    public void removeLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Replaces the rows with the loaded level. An empty level shows the server's message.
     */
    @Override
    public void onSuccess(Ser_Category ser_category) {
        listinfo.clear();
        listinfo.addAll(ser_category.getData());
        adapter_category_child.notifyDataSetChanged();
        if (listinfo.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
            noItemText.setText(ser_category.getMessage());
        } else {
            noItemText.setVisibility(View.GONE);
        }
    }

    /**
     * A failed request closes the dialog without a result.
     */
    @Override
    public void onFailure(Throwable t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * As in Act_Forum_Cat, a category whose access status is not 1 only shows its message. A main
     * category opens its sub-categories; a sub-category is the answer.
     */
    @Override
    public void onItemClick(Obj_Category item) {
        if (item.getAccess_to_forums() != null && item.getAccess_to_forums().getStatus() != 1) {
            Toast.makeText(continst, "" + item.getAccess_to_forums().getMessage(), Toast.LENGTH_SHORT).show();
        } else if (parentUuid.equals("")) {
            parentUuid = item.getUuid();
            titleText.setText(item.getTitle());
            initi_list();
        } else {
            Intent intent = new Intent();
            intent.putExtra("title", item.getTitle());
            intent.putExtra("uuid", item.getUuid());
            setResult(CATEGORY, intent);
            finish();
        }
    }
}

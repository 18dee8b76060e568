/*
 * An activity laid out as a centered dialog. onCreate sizes the window, binds views, reads the
 * question uuid, injects the API interface, builds the presenter and an adapter that shares
 * listinfo, then starts the load. The presenter reports back through showWait, removeWait,
 * Response, onServerFailure and onFailure. A missing network or either failure callback shows a
 * toast and closes the dialog. Picking a row returns the choice to the caller.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.SimilarQuestion;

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

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_SimilarQuestion;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_SimilarQuestion;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * An activity laid out as a dialog that lists the questions similar to the one being answered
 * ("messageTitle_uuid" extra). A picked question is returned to Act_Forum_Create with the result
 * code SIMILAR_QUESTION and the extras "uuid" and "title", and becomes the answer's reference.
 */
public class Dialog_SimilarQuestions extends AppCompatActivity implements SimilarQuestionsView, Adapter_SimilarQuestion.onClickListener {

    /**
     * Null until the component's inject call in onCreate assigns it.
     */
    public RetrofitApiInterface retrofitApiInterface;

    public RecyclerView recyclerView;
    public AVLoadingIndicatorView loadingIndicator;
    public TextView noItemText;

    /**
     * Holds this activity and is used as the context for toasts and the adapter.
     */
    private Context continst;
    private ClsSharedPreference sharedPreference;
    private SimilarQuestionsPresenter similarQuestionsPresenter;
    private Adapter_SimilarQuestion adapter_similarQuestion;
    /**
     * The same list object is given to the adapter, and Response changes it in place.
     */
    private List<Obj_SimilarQuestion> listinfo;
    private String messageTitle_uuid;

    // Entry point used by ViewClickDispatcher
    public static void onCloseClick(Dialog_SimilarQuestions dialog, View view) {
        // Closing this way sets no result, so the caller receives RESULT_CANCELED.
        dialog.finish();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window full width, with height wrapping the content, centered on screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_similar_questions);
        // Runs right after setContentView, because findViewById needs the inflated layout.
        _bindViews();

        continst = this;
        sharedPreference = new ClsSharedPreference(this);
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
        ((Global) getApplication()).getGitHubComponent().inject_dialog_similar_questions(this);
        // retrofitApiInterface is set by the injection above, so the presenter is built after it.
        similarQuestionsPresenter = new SimilarQuestionsPresenter(retrofitApiInterface, this);

        listinfo = new ArrayList<>();
        adapter_similarQuestion = new Adapter_SimilarQuestion(continst);
        // Sharing listinfo with the adapter lets Response refill it with clear and addAll,
        // followed only by a notify call.
        adapter_similarQuestion.setData(listinfo);
        adapter_similarQuestion.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(continst, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter_similarQuestion);

        // Starts the request at the end of onCreate, once the presenter, adapter and views all
        // exist.
        InitList();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told to stop before super.onDestroy, so a late response does not touch
        // the closing activity.
        similarQuestionsPresenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        recyclerView = findViewById(R.id.rv_list);
        loadingIndicator = findViewById(R.id.pb_list);
        noItemText = findViewById(R.id.tvNoitem);
        // The close icon goes through the static onCloseClick.
        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(this, v));
    }

    /**
     * With no network the dialog shows a toast and closes at once, without a result.
     */
    public void InitList() {
        if (Global.NetworkConnection()) {
            // Sends the stored API token, the user uuid and the uuid of the question to match.
            similarQuestionsPresenter.getData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), messageTitle_uuid);
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void showWait() {
        loadingIndicator.setVisibility(View.VISIBLE);
        // Hides the no-item text while loading, so an earlier empty state does not show under the
        // spinner.
        noItemText.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        // Leaves noItemText to Response, which sets it from the result.
        loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Any request failure closes the dialog without a result.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void Response(Ser_SimilarQuestion response) {
        listinfo.clear();
        // getData must not return null, because addAll would throw on it.
        listinfo.addAll(response.getData());
        adapter_similarQuestion.notifyDataSetChanged();
        // An empty result keeps the dialog open with the no-item text, so the user closes it.
        noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onServerFailure(Ser_SimilarQuestion response) {
        // This case gets a different toast than a network failure. The response body, which can be
        // null here, is not read.
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onItemClick(Obj_SimilarQuestion item) {
        Intent intent = new Intent();
        intent.putExtra("uuid", item.getUuid());
        intent.putExtra("title", item.getTitle());
        // The result code is Act_Forum_Create.SIMILAR_QUESTION and not RESULT_OK, so the caller
        // has to compare against that constant to pick up the "uuid" and "title" extras.
        setResult(Act_Forum_Create.SIMILAR_QUESTION, intent);
        finish();
    }
}

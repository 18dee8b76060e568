/*
 * Shows one forum question with its answers, loaded page by page through ForumSinglePresenter, and
 * lets the user vote on the question or on any answer or child answer. Each tap records in fields
 * what was tapped (type, position, parentPosition and the row's views) before calling the
 * presenter, so its callbacks such as submit_like, showWait_like and Responce_forum can update the
 * right views. onResume reloads page one on every return, and scrolling to the end asks for the
 * next page while the last page held answers. With the "answers" extra the same screen runs a
 * second time showing only the answers, with the question header hidden. SetLogOut and the logout
 * callbacks clear the session and restart at Splash, with a shared flag stopping a second run.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Froum_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.ChangeStatus.Dialog_Change_Status;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerServiceSokhtejet;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Acts as the view for ForumSinglePresenter, as the handler for unauthorized replies, and as the
 * vote click listener the answers adapter calls back into.
 */
public class Act_ForumSingle extends BaseActivity implements ForumSingleView, UnauthorizedView, Adapter_Froum_Single.OnclickListener {


    public RelativeLayout noWifiLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public TextView titleText;
    public TextView noItemText;
    public TextView categoryText;
    public RecyclerView answersList;
    public TextView nameText;
    public TextView dateText;
    public TextView titleSingleText;
    public TextView reasonText;
    public TextView descriptionText;
    public TextView likeCountText;
    public TextView dislikeCountText;
    public TextView replyCountText;
    public TextView viewCountText;
    public ProgressView buttonProgress;
    public LinearLayout mainLayout;
    public View topLayout;
    public ImageView userImage;
    public AVLoadingIndicatorView dislikeProgress;
    public AVLoadingIndicatorView likeProgress;
    public ConstraintLayout voicePlayLayout;
    public ConstraintLayout videoPlayLayout;
    public ConstraintLayout imageLayout;
    public View addConversationView;
    public ImageView showImageView;
    public TextView statusText;
    public View changeStatusLayout;
    public TextView answersTitleText;


    private Number_Formater_Aln number_formater_aln;
    private Adapter_Froum_Single adapter_froum_single;


    private Context contInst;
    /**
     * Page number of the next answers request; initi_view resets it to 1, and showWait and
     * Responce_forum check it to tell a first load from a further page.
     */
    private int current_paging = 1;
    private boolean refreshData;
    private ForumSinglePresenter forumSinglePresenter;
    /**
     * True while the latest page held at least one answer; the scroll listener reads it to decide
     * whether to ask for the next page.
     */
    private boolean mHaveMoreDataToLoad = false;
    private ClsSharedPreference sharedPreference;

    public RetrofitApiInterface retrofitApi;
    private boolean first_loading = true;
    /**
     * list_info accumulates answers across pages and is what the adapter shows; listinfo_changes
     * keeps the list the adapter passed with the latest answer vote tap.
     */
    private List<Obj_Answers> list_info, listinfo_changes;


    private LinearLayoutManager mLayoutManager;
    /**
     * like_status holds the question's vote as 1 (liked), -1 (disliked) or 0 (no vote). position and
     * parentPosition identify the row, and for a child answer also its parent, that the latest
     * answer vote was made on.
     */
    private int like_status, position, parentPosition;
    /**
     * type is "answer", "answerchild" or "question" and decides which views the vote callbacks
     * touch; typePage is "answers" for the answers-only screen and "" otherwise, never null after
     * onCreate.
     */
    private String type, typePage;
    private String message_uuid;
    /**
     * Progress and count views of the answer row last tapped for a vote, kept so the wait
     * callbacks can swap them while the request runs.
     */
    private AVLoadingIndicatorView pb_like_adapter, pb_dislike_adapter;
    private TextView tv_like_adapter, tv_dislike_adapter;
    /**
     * Both come from the latest question response and are forwarded, status to the change-status
     * screen and ready_answer_visibility to the answer-create screen and the adapter.
     */
    private int status, ready_answer_visibility;
    private String rejection_text;
    /**
     * Set only by SetLogOut; the logout callbacks then return early and onDestroy leaves the
     * presenter alone.
     */
    private boolean loggedOut;
    private Dialog_Custom Dialog_CustomeInst;


    private void onBackClick(View view) {
        back();
    }

    private void onLikeCountClick(View view) {
        tv_count_like();
    }

    private void onDislikeCountClick(View view) {
        tv_count_dislike();
    }

    private void onAddConversationClick(View view) {
        tv_add_conversation();
    }

    private void onRetryClick(View view) {
        tvAll_tryconnection();
    }

    private void onAnswersClick(View view) {
        tvAnswers();
    }

    private void onLoadingRetryClick(View view) {
        tvAll_tryconnection();
    }

    /**
     * Builds a one-element list holding the full file URL (file base URL plus the file's path) and
     * opens the picture viewer with count 1 and position 1.
     */
    private void onImageClick(View view, Ser_Message_Detail obj_messages) {
        ArrayList<String> iamge_url = new ArrayList<>();
        iamge_url.add(sharedPreference.get_file_url() + obj_messages.getData().getFile().getPath());

        Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
        intent.putExtra("img_count", 1);
        intent.putExtra("img_position", 1);
        intent.putStringArrayListExtra("img_url", iamge_url);
        startActivity(intent);
    }

    /**
     * Opens the video player on the full file URL, with the type extra set to 1.
     */
    private void onVideoClick(View view, Ser_Message_Detail obj_messages) {
        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
        intent.putExtra("file_name", sharedPreference.get_file_url() + obj_messages.getData().getFile().getPath());
        intent.putExtra("type", 1);
        contInst.startActivity(intent);
    }

    /**
     * If the player service is not running, the voice link goes into shared preferences, not into
     * the intent, before the voice dialog starts; otherwise the user is first asked to stop the
     * running player.
     */
    private void onVoiceClick(View view, Ser_Message_Detail obj_messages) {

        if (!isMyServiceRunning(PlayerServiceSokhtejet.class)) {
            Intent intent = new Intent(contInst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + obj_messages.getData().getFile().getPath());
            contInst.startActivity(intent);
        } else {
            showdialog(obj_messages);

        }
    }

    /**
     * The service check runs again because the player may have stopped while the dialog was open;
     * if it has, the dialog only closes and nothing plays. If not, a stop action is sent to the
     * service, the link is stored and the voice dialog opens.
     */
    private void onStopVoiceConfirmClick(Ser_Message_Detail messageDetail, View view) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerServiceSokhtejet.class)) {
            Intent intent = new Intent(contInst, PlayerServiceSokhtejet.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            contInst.startService(intent);
            Intent intent2 = new Intent(contInst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + messageDetail.getData().getFile().getPath());
            contInst.startActivity(intent2);
        }
    }

    private void onStopVoiceCancelClick(View view) {
        Dialog_CustomeInst.dismiss();
    }

    private void onChangeStatusClick(View view) {
        tv_change_status();
    }

    /**
     * Finds every view once, in onCreate, and wires the clicks; both retry buttons lead to
     * initi_view, which reloads from page one.
     */
    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        loadingLayout = findViewById(R.id.rlLoading);
        retryLayout = findViewById(R.id.rlRetry);
        titleText = findViewById(R.id.tv_title);
        noItemText = findViewById(R.id.tvNoitem);
        categoryText = findViewById(R.id.category);
        answersList = findViewById(R.id.rv_list);
        NestedScrollView mainScrollView = findViewById(R.id.sv_Main);
        nameText = findViewById(R.id.tv_name);
        dateText = findViewById(R.id.tv_date);
        titleSingleText = findViewById(R.id.tv_title_single);
        reasonText = findViewById(R.id.tvReason);
        descriptionText = findViewById(R.id.tv_dec);
        likeCountText = findViewById(R.id.tv_count_like);
        dislikeCountText = findViewById(R.id.tv_count_dislike);
        replyCountText = findViewById(R.id.tv_count_reply);
        viewCountText = findViewById(R.id.tv_count_view);
        buttonProgress = findViewById(R.id.pv_loadingbt);
        mainLayout = findViewById(R.id.cl_Main);
        topLayout = findViewById(R.id.clTop);
        userImage = findViewById(R.id.iv_user);
        dislikeProgress = findViewById(R.id.progress_dislike);
        likeProgress = findViewById(R.id.progress_like);
        voicePlayLayout = findViewById(R.id.cl_play_voice);
        videoPlayLayout = findViewById(R.id.cl_play_video);
        imageLayout = findViewById(R.id.cl_show_image);
        addConversationView = findViewById(R.id.cl_add_conversation);
        showImageView = findViewById(R.id.ivShowImage);
        statusText = findViewById(R.id.tvStatus);
        changeStatusLayout = findViewById(R.id.rl_change_status);
        answersTitleText = findViewById(R.id.tvTitleAnswers);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.tv_count_like).setOnClickListener(this::onLikeCountClick);
        findViewById(R.id.tv_count_dislike).setOnClickListener(this::onDislikeCountClick);
        findViewById(R.id.tv_add_conversation).setOnClickListener(this::onAddConversationClick);
        findViewById(R.id.tvAnswers).setOnClickListener(this::onAnswersClick);
        findViewById(R.id.tv_change_status).setOnClickListener(this::onChangeStatusClick);
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::onLoadingRetryClick);
        findViewById(R.id.tvRetry).setOnClickListener(this::onRetryClick);
    }

    /**
     * Builds a confirm dialog whose OK path carries the same message, so the voice opened after
     * stopping the player is the one the user tapped.
     */
    private void showdialog(Ser_Message_Detail obj_messages) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, view -> onStopVoiceConfirmClick(obj_messages, view), this::onStopVoiceCancelClick);
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Reloading here, not only in onCreate, refreshes the question after returning from the
     * answer-create screen or the status dialog.
     */
    @Override
    public final void onResume() {
        super.onResume();
        initi_view();
    }


    /**
     * Creates the adapter and empty lists; the adapter is attached to the list only once the first
     * response arrives in Responce_forum.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {

        adapter_froum_single = new Adapter_Froum_Single(contInst);
        // Tells the adapter whether it serves the answers-only screen; typePage is never null here
        // because onCreate sets it before calling this method.
        adapter_froum_single.setViewAnswers(typePage.equals("answers"));
        listinfo_changes = new ArrayList<>();
        list_info = new ArrayList<>();


        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        answersList.setLayoutManager(mLayoutManager);
        answersList.setNestedScrollingEnabled(true);
        answersList.setHasFixedSize(true);
    }

    /**
     * Resets paging to page one and requests it, then replaces the scroll listener; clearing first
     * keeps repeated onResume calls from stacking several listeners that would each ask for pages.
     */
    public void initi_view() {
        try {
            if (Global.NetworkConnection()) {
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                first_loading = true;

                forumSinglePresenter.GetSingleData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message_uuid, 1, 0);
                answersList.clearOnScrollListeners();
                // Example: page 1 returns answers, so the flag is true; reaching the bottom raises
                // current_paging to 2 and asks for page 2; if that page is empty, the flag turns
                // false and no page 3 is asked for.
                answersList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        // The next page is asked for only while the last one brought answers.
                        if (mHaveMoreDataToLoad) {
                            current_paging = current_paging + 1;
                            forumSinglePresenter.GetSingleData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message_uuid, current_paging, 0);
                        }
                    }
                });

            } else {
                // Offline, only the no-network layout is shown; no request is made and the scroll
                // listener from any earlier call stays in place.
                noWifiLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the given class name against each running service the activity manager reports and
     * returns true on the first match, false if none matches.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order matters: injection fills retrofitApi before the presenter is built with it, and views
     * are bound before any text or visibility is set on them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_single);
        number_formater_aln = new Number_Formater_Aln();

        ((Global) getApplication()).getGitHubComponent().inject_froum_single(this);
        forumSinglePresenter = new ForumSinglePresenter(retrofitApi, this, this);

        _bindViews();

        contInst = this;

        titleText.setText(R.string.talar);
        message_uuid = getIntent().getStringExtra("message_uuid");
        typePage = getIntent().getStringExtra("typePage");
        // A missing extra becomes "" so the later typePage.equals calls cannot throw.
        if (typePage == null) {
            typePage = "";
        }
        // In answers mode the question header and the add-answer button are hidden, and the list
        // heading is changed.
        if (typePage.equals("answers")) {
            topLayout.setVisibility(View.GONE);
            addConversationView.setVisibility(View.GONE);
            answersTitleText.setText("پاسخ دهندگان");
        }


        // Created before onResume runs initi_view, which reads the token and uuid from it.
        sharedPreference = new ClsSharedPreference(contInst);
        create_adapter();


    }

    /**
     * A sign-out's logout request is left to reach the server.
     */
    @Override
    protected void onDestroy() {
        if (!loggedOut)
            forumSinglePresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Applies a successful question dislike reply. The six shared-preference flags are raised
     * first, then the result depends on the vote held before. From a like (1) both counts are
     * rewritten and the state becomes -1. From no vote (0) only the dislike count changes, and the
     * state becomes -1. From a dislike (-1) the vote is taken back: both icons turn grey, the
     * dislike count is rewritten and the state becomes 0. Example: likes 5, dislikes 2, state 1,
     * reply 4 and 3 shows 4 and 3 with a red dislike.
     */
    public void ChangeVoteDisLike(TextView tv_disLike, TextView tv_Like, Ser_Vote responseObj) {
        try {
            if (responseObj.isStatus()) {
                sharedPreference.Set_like_dislike_all(true);
                sharedPreference.Set_like_dislike_second(true);
                sharedPreference.Set_like_dislike_third(true);
                sharedPreference.Set_like_dislike_four(true);
                sharedPreference.Set_like_dislike_my(true);
                sharedPreference.Set_like_dislike_search(true);

                // Only a reply whose status is true changes anything; a false status leaves the
                // views as they were.
                if (like_status == 1) {
                    tv_Like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                    tv_Like.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));


                    tv_disLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
                    tv_disLike.setTextColor(contInst.getResources().getColor(R.color.red_fd5759));


                    tv_Like.setText("" + responseObj.getLikes_count());
                    tv_disLike.setText("" + responseObj.getDisLikes_count());

                    like_status = -1;
                    Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                } else if (like_status == 0) {
                    tv_disLike.setText("" + responseObj.getDisLikes_count());

                    tv_Like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                    tv_Like.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));

                    tv_disLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
                    tv_disLike.setTextColor(contInst.getResources().getColor(R.color.red_fd5759));


                    like_status = -1;
                    Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    tv_Like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                    tv_disLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                    tv_disLike.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    tv_Like.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    tv_disLike.setText("" + responseObj.getDisLikes_count());
                    tv_disLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                    like_status = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of ChangeVoteDisLike for a question like. From -1 both counts are rewritten and the
     * state becomes 1, from 0 only the like count changes and the state becomes 1, and from 1 the
     * like is taken back, both icons turn grey and the state becomes 0. Example: state 0 with 3
     * likes, and a reply of 4 shows 4 in green and a state of 1.
     */
    public void ChangeVoteLike(TextView tv_Like, TextView tv_disLike, Ser_Vote responseObj) {
        try {
            if (responseObj.isStatus()) {

                sharedPreference.Set_like_dislike_all(true);
                sharedPreference.Set_like_dislike_second(true);
                sharedPreference.Set_like_dislike_third(true);
                sharedPreference.Set_like_dislike_four(true);
                sharedPreference.Set_like_dislike_my(true);
                sharedPreference.Set_like_dislike_search(true);


                if (like_status == -1) {
                    tv_Like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
                    tv_Like.setTextColor(contInst.getResources().getColor(R.color.green_00c617));
                    tv_disLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                    tv_disLike.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    tv_disLike.setText("" + responseObj.getDisLikes_count());
                    tv_Like.setText("" + responseObj.getLikes_count());
                    like_status = 1;
                    Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                } else if (like_status == 0) {
                    tv_Like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
                    tv_Like.setTextColor(contInst.getResources().getColor(R.color.green_00c617));
                    tv_disLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                    tv_disLike.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    tv_Like.setText("" + responseObj.getLikes_count());
                    like_status = 1;
                    tv_Like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
                    tv_Like.setTextColor(contInst.getResources().getColor(R.color.green_00c617));
                    Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    tv_Like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                    tv_disLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                    tv_disLike.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    tv_Like.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    tv_Like.setText("" + responseObj.getLikes_count());
                    tv_Like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                    tv_Like.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    like_status = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps the tapped row's views so showWait_like and removeWait_like can swap the progress and
     * the count on that row. like_status stays the question's vote; the reply brings the answer's.
     */
    @Override
    public void OnclickLike(int position, List<Obj_Answers> obj_answersList, TextView textView_like, TextView textView_dislike, AVLoadingIndicatorView
            tv_progress) {
        tv_like_adapter = textView_like;
        tv_dislike_adapter = textView_dislike;
        pb_like_adapter = tv_progress;

        this.position = position;
        listinfo_changes = obj_answersList;
        type = "answer";
        if (Global.NetworkConnection()) {
            // Arguments are token, user uuid, 0 for an answer (the question vote passes 2), the
            // answer's uuid, 1 for a like and 0.
            forumSinglePresenter.submit_like(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, obj_answersList.get(position).getUuid(), 1, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * position is the child's index in obj_answersList and parentPosition its parent's index in
     * the answers list; both are kept for submit_like, which hands them to the adapter.
     */
    @Override
    public void OnclickLikeChild(int position, int parentPosition, List<Obj_Answers> obj_answersList, TextView textView_like, TextView textView_dislike, AVLoadingIndicatorView
            tv_progress) {
        try {
            tv_like_adapter = textView_like;
            tv_dislike_adapter = textView_dislike;
            pb_like_adapter = tv_progress;


            this.position = position;
            this.parentPosition = parentPosition;
            listinfo_changes = obj_answersList;
            type = "answerchild";
            if (Global.NetworkConnection()) {
                forumSinglePresenter.submit_like(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, obj_answersList.get(position).getUuid(), 1, 0);
            } else {
                Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as OnclickLike but for a dislike: the row's progress goes into the dislike field, and
     * the vote value is -1.
     */
    @Override
    public void Onclickdislike(int position, List<Obj_Answers> obj_answersList, TextView textView_like, TextView textView_dislike, AVLoadingIndicatorView
            tv_progress) {
        try {
            tv_dislike_adapter = textView_dislike;
            tv_like_adapter = textView_like;
            pb_dislike_adapter = tv_progress;


            type = "answer";
            this.listinfo_changes = obj_answersList;
            this.position = position;
            if (Global.NetworkConnection()) {
                forumSinglePresenter.submit_dislike(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, obj_answersList.get(position).getUuid(), -1, 0);
            } else {
                Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dislike on a child answer; keeps both positions so submit_dislike can pass them to the
     * adapter.
     */
    @Override
    public void OnclickdislikeChild(int position, int parentPosition, List<Obj_Answers> obj_answersList, TextView textView_like, TextView textView_dislike, AVLoadingIndicatorView
            tv_progress) {
        tv_dislike_adapter = textView_dislike;
        tv_like_adapter = textView_like;
        pb_dislike_adapter = tv_progress;


        type = "answerchild";
        this.listinfo_changes = obj_answersList;
        this.position = position;
        this.parentPosition = parentPosition;
        if (Global.NetworkConnection()) {
            forumSinglePresenter.submit_dislike(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, obj_answersList.get(position).getUuid(), -1, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    public void back() {
        finish();
    }

    /**
     * A vote on the question itself uses 2 and the question's uuid; like_status is not changed
     * here but in ChangeVoteLike, once the reply arrives.
     */
    public void tv_count_like() {
        if (Global.NetworkConnection()) {
            type = "question";
            forumSinglePresenter.submit_like(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, message_uuid, 1, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    public void tv_count_dislike() {
        if (Global.NetworkConnection()) {
            type = "question";
            forumSinglePresenter.submit_dislike(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, message_uuid, -1, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the answer-create screen with the question text, its uuid and the ready-answer setting
     * from the latest response.
     */
    public void tv_add_conversation() {
        Intent intent = new Intent(contInst, Act_Forum_Create.class);
        intent.putExtra("type", "answer");
        intent.putExtra("text", descriptionText.getText().toString());
        intent.putExtra("messageTitle_uuid", message_uuid);
        intent.putExtra("ready_answer_visibility", ready_answer_visibility);
        startActivity(intent);
    }

    /**
     * Passes the status and rejection text from the latest response; before the first response
     * arrives, these are 0 and null.
     */
    public void tv_change_status() {
        Intent intent = new Intent(contInst, Dialog_Change_Status.class);
        intent.putExtra("messageTitle_uuid", message_uuid);
        intent.putExtra("status", status);
        intent.putExtra("text", rejection_text);
        startActivity(intent);

    }

    public void tvAll_tryconnection() {
        initi_view();
    }

    /**
     * Opens a new instance of this activity in answers-only mode for the same question.
     */
    public void tvAnswers() {
        Intent intent = new Intent(contInst, Act_ForumSingle.class);
        intent.putExtra("message_uuid", message_uuid);
        intent.putExtra("typePage", "answers");
        contInst.startActivity(intent);
    }

    /**
     * Routes the vote reply by type: for an answer, the vote and both counts are written into
     * list_info at the saved position and the whole list redraws; for a child, the adapter updates
     * the row itself; otherwise the question header is updated.
     */
    @Override
    public void submit_like(Ser_Vote responseObj) {
        try {
            if (type.equals("answer")) {
                list_info.get(position).setVote_status(responseObj.getVote());
                list_info.get(position).setLikes_count(responseObj.getLikes_count());
                list_info.get(position).setDisLikes_count(responseObj.getDisLikes_count());
                adapter_froum_single.notifyDataSetChanged();
            } else if (type.equals("answerchild")) {

                adapter_froum_single.setChangeLike(position, parentPosition, responseObj);
            } else {
                ChangeVoteLike(likeCountText, dislikeCountText, responseObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same routing as submit_like, using the saved position and parentPosition, with
     * ChangeVoteDisLike for the question.
     */
    @Override
    public void submit_dislike(Ser_Vote responseObj) {
        try {
            if (type.equals("answer")) {
                list_info.get(position).setVote_status(responseObj.getVote());
                list_info.get(position).setDisLikes_count(responseObj.getDisLikes_count());
                list_info.get(position).setLikes_count(responseObj.getLikes_count());
                adapter_froum_single.notifyDataSetChanged();
            } else if (type.equals("answerchild")) {
                adapter_froum_single.setChangeLike(position, parentPosition, responseObj);
            } else {
                ChangeVoteDisLike(dislikeCountText, likeCountText, responseObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the screen from a question response and appends its answers page. Status, rejection
     * text and ready-answer setting are saved for the dialogs; the change-status button shows only
     * when the server sends 1.
     */
    @Override
    public void Responce_forum(Ser_Message_Detail responceobj) {
        try {
            status = responceobj.getData().getStatus();
            rejection_text = responceobj.getData().getRejection_text();
            if (responceobj.getData().getStatus_change_button_visibility() == 1) {
                changeStatusLayout.setVisibility(View.VISIBLE);
            } else {
                changeStatusLayout.setVisibility(View.GONE);
            }
            ready_answer_visibility = responceobj.getData().getReady_answer_visibility();
            setType(responceobj);
            // On page one the list is emptied first, so a reload after onResume replaces the
            // answers instead of repeating them.
            if (current_paging == 1 && !list_info.isEmpty()) {
                list_info.clear();
            }
            list_info.addAll(responceobj.getData().getAnswer());
            // An empty page ends paging; a page with any answers lets the scroll listener ask for
            // one more.
            mHaveMoreDataToLoad = !responceobj.getData().getAnswer().isEmpty();
            adapter_froum_single.setData(list_info, message_uuid, ready_answer_visibility);
            if (list_info.size() == 0) {
                noItemText.setVisibility(View.VISIBLE);
            } else {
                noItemText.setVisibility(View.GONE);
            }

            // The adapter is set again on each response, with this activity as its vote listener.
            answersList.setAdapter(adapter_froum_single);
            adapter_froum_single.setListener(this);
            // The add-answer button shows only on the full question screen and only while the
            // server marks the question as open (1).
            if (typePage.equals("answers")) {
                addConversationView.setVisibility(View.GONE);
            } else if (responceobj.getData().getIs_open() == 1) {
                addConversationView.setVisibility(View.VISIBLE);
            } else {
                addConversationView.setVisibility(View.GONE);
            }

            likeCountText.setText("" + responceobj.getData().getLikes_count());
            dislikeCountText.setText("" + responceobj.getData().getDisLikes_count());
            // Stores the server's vote on the question as 1, -1 or 0; the vote callbacks then
            // branch on it.
            like_status = responceobj.getData().getVote_status();
            viewCountText.setText(responceobj.getData().getSeen_count() + " بار ");
            replyCountText.setText(responceobj.getData().getAnswer_count() + " پاسخ ");
            nameText.setText(responceobj.getData().getUser().getName() + " " + responceobj.getData().getUser().getFamily());
            // The date digits go through the number formatter before display.
            dateText.setText(number_formater_aln.replaceEngToArb(responceobj.getData().getCreated_at()));
            categoryText.setText(responceobj.getData().getCategory());
            titleSingleText.setText(responceobj.getData().getTitle());
            descriptionText.setText(responceobj.getData().getDescription());
            // The rejection reason row is hidden when the text is empty.
            if (responceobj.getData().getRejection_text().isEmpty()) {
                reasonText.setVisibility(View.GONE);
            } else {
                reasonText.setVisibility(View.VISIBLE);
                reasonText.setText(responceobj.getData().getRejection_text());
            }
            categoryText.setText(responceobj.getData().getCategory());
            // Loads the avatar from the file base URL plus the avatar path, cropped to a circle,
            // with a placeholder while it loads.
            Glide.with(contInst).load(sharedPreference.get_file_url() + responceobj.getData().getUser().getAvatar()).placeholder(R.drawable.ic_user_placeholder).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(userImage);


            // Colours the like and dislike labels from like_status: green like for 1, red dislike
            // for -1, and both grey otherwise.
            if (like_status == 1) {
                likeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
                likeCountText.setTextColor(contInst.getResources().getColor(R.color.green_00c617));

                dislikeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                dislikeCountText.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));

            } else if (like_status == -1) {
                dislikeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
                dislikeCountText.setTextColor(contInst.getResources().getColor(R.color.red_fd5759));

                likeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                likeCountText.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));

            } else {
                likeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                dislikeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                likeCountText.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                dislikeCountText.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));

            }
            // The status label is hidden first, so only status 4 (shown in red) and status 3
            // (shown in yellow) display it; any other value leaves it hidden.
            statusText.setVisibility(View.GONE);
            switch (responceobj.getData().getStatus()) {
                case 4:
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(R.string.reject);
                    statusText.setTextColor(getResources().getColor(R.color.red_d84126));
                    break;

                case 3:
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(R.string.await);
                    statusText.setTextColor(getResources().getColor(R.color.yellow_ffcd00));
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * On page one the whole content gives way to the full-screen loader; on later pages the
     * content stays and only the small button progress shows.
     */
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);

        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            buttonProgress.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            buttonProgress.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Shows the content and hides every loader and error layout, whichever page was requested.
     */
    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);

        retryLayout.setVisibility(View.GONE);
        buttonProgress.setVisibility(View.GONE);

    }

    /**
     * type decides whose progress shows: answer votes use the row views saved at tap time, while
     * question votes use the header views.
     */
    @Override
    public void showWait_like() {
        if (type.equals("answer") || type.equals("answerchild")) {

            pb_like_adapter.setVisibility(View.VISIBLE);
            tv_like_adapter.setVisibility(View.INVISIBLE);
        } else {

            likeProgress.setVisibility(View.VISIBLE);
            likeCountText.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Reverses showWait_like on the same views, so the row views must still be the ones saved by
     * the tap.
     */
    @Override
    public void removeWait_like() {
        if (type.equals("answer") || type.equals("answerchild")) {

            pb_like_adapter.setVisibility(View.INVISIBLE);
            tv_like_adapter.setVisibility(View.VISIBLE);
        } else {

            likeProgress.setVisibility(View.INVISIBLE);
            likeCountText.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Same choice as showWait_like, using the dislike progress saved by the dislike tap.
     */
    @Override
    public void showWait_dislike() {
        if (type.equals("answer") || type.equals("answerchild")) {

            pb_dislike_adapter.setVisibility(View.VISIBLE);
            tv_dislike_adapter.setVisibility(View.INVISIBLE);

        } else {
            dislikeProgress.setVisibility(View.VISIBLE);
            dislikeCountText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void removeWait_dislike() {
        if (type.equals("answer") || type.equals("answerchild")) {

            pb_dislike_adapter.setVisibility(View.INVISIBLE);
            tv_dislike_adapter.setVisibility(View.VISIBLE);
        } else {
            dislikeProgress.setVisibility(View.INVISIBLE);
            dislikeCountText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the retry layout, whose button reloads from page one through initi_view.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows one media box by file type: 0 with a path is an image loaded into the preview, 1 is
     * video, 2 is voice, and anything else, including type 0 with no path, hides all three.
     */
    public void setType(Ser_Message_Detail reponse) {
        if (reponse.getData().getFile().getType() == 0 && reponse.getData().getFile().getPath() != null) {

            Glide.with(contInst).load(sharedPreference.get_file_url() + reponse.getData().getFile().getPath()).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(showImageView);
            imageLayout.setVisibility(View.VISIBLE);
            videoPlayLayout.setVisibility(View.GONE);
            voicePlayLayout.setVisibility(View.GONE);
        } else if (reponse.getData().getFile().getType() == 1) {
            imageLayout.setVisibility(View.GONE);
            videoPlayLayout.setVisibility(View.VISIBLE);
            voicePlayLayout.setVisibility(View.GONE);
        } else if (reponse.getData().getFile().getType() == 2) {
            imageLayout.setVisibility(View.GONE);
            voicePlayLayout.setVisibility(View.VISIBLE);
            videoPlayLayout.setVisibility(View.GONE);
        } else {
            imageLayout.setVisibility(View.GONE);
            voicePlayLayout.setVisibility(View.GONE);
            videoPlayLayout.setVisibility(View.GONE);
        }
        // Click listeners are reattached on each response so a tap always uses the latest
        // response's file path.
        imageLayout.setOnClickListener(view -> onImageClick(view, reponse));
        videoPlayLayout.setOnClickListener(view -> onVideoClick(view, reponse));
        voicePlayLayout.setOnClickListener(view -> onVoiceClick(view, reponse));
    }

    /**
     * A reply the server marked as failed also shows the retry layout.
     */
    @Override
    public void onServerFailure(Ser_Message_Detail responceobj) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Vote failures only show a message; the counts and like_status stay as they were.
     */
    @Override
    public void onServerFailure_like(Ser_Vote responceobj) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_like(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_dislike(Ser_Vote responceobj) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_dislike(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs out locally and restarts at Splash with a cleared task, as the failure callbacks below
     * do, unless SetLogOut has done so already.
     */
    @Override
    public void Responce_logout(Ser_Status_Change responctObj) {
        if (loggedOut) {
            return;
        }
        try {

            sharedPreference.logoutUser();
            Intent intent = new Intent(contInst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(intent);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Same logout steps as Responce_logout: clears the local session and restarts at Splash in a
     * cleared task.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change responseObj) {
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * A network failure during logout still logs the user out locally.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Wraps the base context with ViewPump so view inflation in this activity goes through it.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * Sets loggedOut before anything else, so logout callbacks that arrive later return early. The
     * logout request is sent with uuid, token, device id, MAC address and 0, but the local session
     * is cleared and Splash started at once, without waiting for the reply.
     */
    @Override
    public void SetLogOut() {
        loggedOut = true;
        forumSinglePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof EventModel) {
            EventModel eventModel = (EventModel) event;
            if (eventModel.getType() == EventModel.TYPE_MODEL.updateStatusForum) {
                // no handling for forum status updates on this screen
            }
        }
    }

}

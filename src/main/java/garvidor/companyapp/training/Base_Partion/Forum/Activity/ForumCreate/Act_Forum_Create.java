/*
 * Activity screen that composes one of three kinds of forum post, chosen by the "type" intent
 * extra: a new question (no extra), an answer to a message ("answer"), or a channel comment
 * ("channel"). onCreate binds the views, has the application component inject retrofitApi, builds
 * ForumCreatePresenter from it and reshapes the layout for the mode. Picker dialogs for category,
 * ready answers and similar-question reference send results back through onActivityResult by
 * request code. tv_submit checks the rule checkbox, connectivity and validate, then calls one
 * presenter method per mode; the presenter answers through the ForumCreateView and
 * UnauthorizedView callbacks. The loggedOut flag set by SetLogOut silences later logout callbacks
 * and skips presenter teardown.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ReadyAnswer.Dialog_ReadyAnswers;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.SimilarQuestion.Dialog_SimilarQuestions;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Add_Hashtag;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Hashtags;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Rule;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Forum_Create extends AppCompatActivity implements ForumCreateView, UnauthorizedView {

    /**
     * Request code for the category picker; READY_ANSWER and SIMILAR_QUESTION are the other two
     * codes that onActivityResult tells apart.
     */
    private static final int CATEGORY = 1;

    public static final int READY_ANSWER = 2;
    public static final int SIMILAR_QUESTION = 3;

    /**
     * Filled by inject_forum_create in onCreate, which must run before the presenter is built from
     * it.
     */
    public RetrofitApiInterface retrofitApi;
    private ForumCreatePresenter forumCreatePresenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;

    public EditText titleEditText;
    public EditText descriptionEditText;
    public TextView categoryText;
    public TextView titleText;
    public TextView messageText;
    public AVLoadingIndicatorView loadingIndicator;
    public TextView submitText;
    public TextView readyAnswersText;
    public TextView referenceText;
    public TextView selectedReferenceText;
    public View selectedReferenceLayout;

    private int typeselect;
    /**
     * category_uuid starts from the "category_uuid" extra and is replaced by the category picker's
     * result; tags holds the comma-joined hashtag numbers sent with a question.
     */
    private String category_uuid = "";
    private String tags = "";
    /**
     * Empty means question mode; onCreate sets "answer" or "channel" from the extra, and submit,
     * validate and Response compare it with equals, so it must never become null.
     */
    private String type = "";
    private String messageTitle_uuid = "";
    private String message_uuid = "";
    /**
     * Non-null answer_uuid means an existing answer is being edited; ref_message_title_uuid stays
     * null until a similar question is picked as a reference.
     */
    private String answer_uuid;
    private String ref_message_title_uuid;

    public RecyclerView hashtagRecycler;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set only by SetLogOut; the logout callbacks and onDestroy read it.
     */
    private boolean loggedOut;
    private Adapter_Add_Hashtag adapter_add_hashtag;
    private Obj_Hashtags obj_hashtag;
    private List<Obj_Hashtags> obj_hashtags;

    private List<Obj_Hashtags> hashtags;
    public TextView hashtagText;

    public View ruleView;
    public CheckBox ruleCheckBox;

    /**
     * Set in onCreate and cleared when that activity is destroyed. getInstance returns null until
     * an instance has been created.
     */
    public static Act_Forum_Create act_forum_create;

    public static Act_Forum_Create getInstance() {
        return act_forum_create;
    }

    @Override
    protected void onDestroy() {
        // Cleared only when the static field still points at this instance, so destroying an older
        // screen after a newer one was created keeps the newer reference.
        if (act_forum_create == this) {
            act_forum_create = null;
        }
        // A sign-out's logout request is left to reach the server.
        if (!loggedOut)
            forumCreatePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_create);

        // Views must be bound before setConfigs, the mode handling and createAdapter below, all of
        // which touch them.
        _bindViews();

        contInst = this;
        act_forum_create = this;

        typeselect = 1;

        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_forum_create(this);
        // The activity is passed both as the view that receives results and as the handler for
        // unauthorized responses.
        forumCreatePresenter = new ForumCreatePresenter(retrofitApi, this, contInst, this);

        // setConfigs may hide the hashtag input; the answer and channel branches below hide it as
        // well.
        setConfigs();

        if (getIntent().getStringExtra("type") != null) {
            String type = getIntent().getStringExtra("type");
            // Answer mode hides title, category and hashtag inputs because only the description is
            // sent for an answer.
            if (type.equals("answer")) {
                titleEditText.setVisibility(View.GONE);
                categoryText.setVisibility(View.GONE);
                hashtagRecycler.setVisibility(View.GONE);
                hashtagText.setVisibility(View.GONE);
                this.type = type;
                titleText.setText("افزودن پاسخ");
                submitText.setText("ارسال پاسخ");

                // The ready-answers button appears only when the caller passes
                // ready_answer_visibility 1.
                if (getIntent().getIntExtra("ready_answer_visibility", 0) == 1) {
                    readyAnswersText.setVisibility(View.VISIBLE);
                }

                messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
                message_uuid = getIntent().getStringExtra("message_uuid");
                String messageText = getIntent().getStringExtra("text");
                if (messageText != null) {
                    this.messageText.setText(messageText + "");
                    this.messageText.setVisibility(View.VISIBLE);
                }

                // A passed answer_uuid switches to editing: the description is prefilled with the
                // "text" extra, the labels change, and submit later goes to EditAnswer instead of
                // Answer_Message.
                answer_uuid = getIntent().getStringExtra("answer_uuid");
                if (answer_uuid != null) {
                    descriptionEditText.setText(messageText);
                    titleText.setText("ویرایش پاسخ");
                    submitText.setText("ویرایش پاسخ");
                }

                // The reference button needs the flag, no edit in progress and a non-empty
                // messageTitle_uuid, which tvReference hands to the similar-questions dialog; for
                // example flag 1 with messageTitle_uuid "" keeps it hidden.
                if (getIntent().getIntExtra("ready_answer_visibility", 0) == 1
                        && answer_uuid == null
                        && (messageTitle_uuid != null && !messageTitle_uuid.isEmpty())) {
                    referenceText.setVisibility(View.VISIBLE);
                }

            } else if (type.equals("channel")) {
                titleEditText.setVisibility(View.GONE);
                categoryText.setVisibility(View.GONE);
                hashtagRecycler.setVisibility(View.GONE);
                hashtagText.setVisibility(View.GONE);
                this.type = type;
                titleText.setText("افزودن نظر");
                submitText.setText("ارسال نظر");

                messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
            }
        } else {
            // With no type extra the screen stays in question mode and type keeps its empty value.
            titleText.setText("افزودن سوال");
        }

        // Read in every mode; in question mode the category picker may replace it later.
        category_uuid = getIntent().getExtras().getString("category_uuid");

        // The adapter is built even when the hashtag list is hidden, because question submit reads
        // its data.
        createAdapter();

        ruleView.setOnClickListener(v -> {
            Intent intent = new Intent(contInst, Dialog_Rule.class);
            intent.putExtra("title", sharedPreference.getRuleForum());
            startActivity(intent);
        });
    }

    private void _bindViews() {
        titleEditText = findViewById(R.id.et_title);
        descriptionEditText = findViewById(R.id.et_description);
        categoryText = findViewById(R.id.tv_category);
        hashtagRecycler = findViewById(R.id.rv_hashtag);
        titleText = findViewById(R.id.tv_title);
        messageText = findViewById(R.id.tvText);
        loadingIndicator = findViewById(R.id.AVLoading);
        submitText = findViewById(R.id.tv_submit);
        readyAnswersText = findViewById(R.id.tvReadyAnswers);
        referenceText = findViewById(R.id.tvReference);
        selectedReferenceText = findViewById(R.id.tvSelectedReference);
        selectedReferenceLayout = findViewById(R.id.llSelectedReference);
        hashtagText = findViewById(R.id.tv_hashtag);
        ruleView = findViewById(R.id.tvRule);
        ruleCheckBox = findViewById(R.id.checkboxRule);

        findViewById(R.id.iv_back).setOnClickListener(v -> back());
        findViewById(R.id.tv_category).setOnClickListener(v -> tv_category());
        findViewById(R.id.tvReadyAnswers).setOnClickListener(v -> tvReadyAnswers());
        findViewById(R.id.tvReference).setOnClickListener(v -> tvReference());
        // Removing a reference clears the id and hides its row but leaves the description text as
        // it is.
        findViewById(R.id.ivRemoveReference).setOnClickListener(v -> setSelectedReference(null, null));
        findViewById(R.id.tv_submit).setOnClickListener(v -> tv_submit());
    }

    private void setConfigs() {
        try {
            // Only the first config is checked: type 1 with status 0 hides the hashtag input. An
            // empty or missing list throws into the catch and leaves hashtags visible.
            List<Obj_Configs> configs = sharedPreference.getListConfigs();
            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                hashtagText.setVisibility(View.GONE);
                hashtagRecycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    public void createAdapter() {
        mLayoutManager = new LinearLayoutManager(Act_Forum_Create.this, LinearLayoutManager.VERTICAL, false);
        hashtagRecycler.setHasFixedSize(true);
        hashtagRecycler.setNestedScrollingEnabled(true);
        hashtagRecycler.setLayoutManager(mLayoutManager);

        // The list is seeded with one hashtag whose number is "", so a single empty input row is
        // shown at start.
        adapter_add_hashtag = new Adapter_Add_Hashtag(contInst);
        obj_hashtag = new Obj_Hashtags();
        obj_hashtags = new ArrayList<>();
        obj_hashtag.setNumber("");
        obj_hashtags.add(obj_hashtag);
        adapter_add_hashtag.setData(obj_hashtags);
        hashtagRecycler.setAdapter(adapter_add_hashtag);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A cancelled category picker returns null data, which leaves the previous category in
            // place.
            if (requestCode == CATEGORY) {
                if (data == null) {
                    return;
                }

                categoryText.setText(data.getStringExtra("title"));
                category_uuid = data.getStringExtra("uuid");
            } else if (requestCode == READY_ANSWER) {
                if (data != null) {
                    // A chosen ready answer replaces the whole description rather than appending
                    // to it.
                    descriptionEditText.setText(data.getStringExtra("title"));
                }
            } else if (requestCode == SIMILAR_QUESTION) {
                if (data != null) {
                    // Picking a similar question also overwrites the description through
                    // setSelectedReference.
                    setSelectedReference(data.getStringExtra("uuid"), data.getStringExtra("title"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void back() {
        finish();
    }

    public void tv_category() {
        startActivityForResult(new Intent(contInst, Dialog_SelectCategory.class), CATEGORY);
    }

    public void tvReadyAnswers() {
        startActivityForResult(new Intent(contInst, Dialog_ReadyAnswers.class), READY_ANSWER);
    }

    public void tvReference() {
        Intent intent = new Intent(contInst, Dialog_SimilarQuestions.class);
        intent.putExtra("messageTitle_uuid", messageTitle_uuid);
        startActivityForResult(intent, SIMILAR_QUESTION);
    }

    public void tv_submit() {
        // The rule checkbox is checked before connectivity and validation; nothing is sent while
        // it is unchecked.
        if (!ruleCheckBox.isChecked()) {
            Toast.makeText(contInst, "پذیرش قوانین الزامیست", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            if (Global.NetworkConnection()) {
                if (validate()) {
                    if (type.equals("answer")) {

                        // A missing message_uuid is sent as an empty string instead of null.
                        if (message_uuid == null) {
                            message_uuid = "";
                        }

                        if (answer_uuid != null) {
                            // Editing sends only the new text and the answer id; title and
                            // reference are not part of it.
                            forumCreatePresenter.EditAnswer(
                                    sharedPreference.get_uuid(),
                                    sharedPreference.get_api_token(),
                                    descriptionEditText.getText().toString(),
                                    answer_uuid, 0);
                        } else {
                            // ref_message_title_uuid is null here unless a similar question is
                            // currently selected.
                            forumCreatePresenter.Answer_Message(
                                    sharedPreference.get_uuid(),
                                    sharedPreference.get_api_token(),
                                    descriptionEditText.getText().toString(),
                                    "",
                                    messageTitle_uuid, message_uuid, 4, ref_message_title_uuid, 0);

                        }

                    } else if (type.equals("channel")) {
                        // The title input is hidden in this mode, and tags still holds its initial
                        // "" because only the question branch assigns it.
                        forumCreatePresenter.Create_Message(
                                sharedPreference.get_uuid(),
                                sharedPreference.get_api_token(),
                                descriptionEditText.getText().toString(),
                                titleEditText.getText().toString(),
                                "",
                                category_uuid,
                                "", messageTitle_uuid, 1, 1, tags, 0);

                    } else {

                        // Joining skips leading empty numbers but keeps later ones: numbers "",
                        // "a", "", "b" give "" then "a", then "a," then "a,,b".
                        hashtags = adapter_add_hashtag.getData();
                        tags = "";
                        if (hashtags.size() > 0) {
                            for (int i = 0; i < hashtags.size(); i++) {
                                if (tags.equals("")) {
                                    tags = hashtags.get(i).getNumber();
                                } else {
                                    tags = tags + "," + hashtags.get(i).getNumber();
                                }
                            }
                        }

                        forumCreatePresenter.Create_Message_Forum(
                                sharedPreference.get_uuid(),
                                sharedPreference.get_api_token(),
                                descriptionEditText.getText().toString(),
                                titleEditText.getText().toString(),
                                category_uuid,
                                1, 4, tags, 0);
                    }
                }
            } else {
                Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWait() {
        // INVISIBLE keeps the submit button's space in the layout while it can't be tapped during
        // the request.
        loadingIndicator.setVisibility(View.VISIBLE);
        submitText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        loadingIndicator.setVisibility(View.GONE);
        submitText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Both failure callbacks show fixed resource messages; the passed error details are not
        // displayed.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Message_Store response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        // After SetLogOut the session is already cleared and Splash started, so a late reply must
        // not repeat it.
        if (loggedOut) {
            return;
        }
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK with CLEAR_TASK empties the back stack so the user cannot return to this screen
        // after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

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
     * No progress is shown for logout requests.
     */
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Response(Ser_Message_Store ser) {
        try {
            // Success posts updateStatusForum on the default EventBus for other subscribers, then
            // opens Dialog_Ok with type 1 for a question, 2 for an answer (with the server
            // message) or 3 for a channel comment, and closes this screen.
            if (ser.isStatus()) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.updateStatusForum, null));

                Intent intent = new Intent(contInst, Dialog_Ok.class);
                if (type.equals("answer")) {
                    intent.putExtra("type", 2);
                    intent.putExtra("text", ser.getMessage());
                } else if (type.equals("channel")) {
                    intent.putExtra("type", 3);
                } else {
                    intent.putExtra("type", 1);
                }

                startActivity(intent);
                finish();
            } else {
                // Concatenating "" turns a missing server message into the text "null" instead of
                // passing null.
                Toast.makeText(contInst, ser.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser) {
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

    public boolean validate() {
        String title = titleEditText.getText().toString();
        String description = descriptionEditText.getText().toString();

        if (type.equals("answer") || type.equals("channel")) {
            // Answers and comments need at least 3 characters; the length check already covers the
            // empty case.
            if (description.isEmpty() || description.length() < 3) {
                Toast.makeText(contInst, "لطفا متن خود را بررسی کنید", Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        } else {
            // Questions need a title of at least 20 and a description of at least 75 characters; a
            // 19-character title shows the title message and returns false without checking the
            // description.
            if (title.isEmpty() || title.length() < 20) {
                Toast.makeText(contInst, "لطفا در عنوان جزئیات بیشتری را وارد نمایید(حداقل ۲۰ کاراکتر)", Toast.LENGTH_SHORT).show();
            } else if (description.isEmpty() || description.length() < 75) {
                Toast.makeText(contInst, "لطفا در متن جزئیات بیشتری را وارد نمایید(حداقل ۷۵ کاراکتر)", Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        }

        return false;
    }

    private void setSelectedReference(String uuid, String title) {
        // A null uuid clears the reference; any other uuid shows its title and replaces the
        // description with a fixed notice that quotes that title.
        ref_message_title_uuid = uuid;

        if (uuid == null) {
            selectedReferenceText.setText("");
            selectedReferenceLayout.setVisibility(View.GONE);
        } else {
            selectedReferenceText.setText(title);
            selectedReferenceLayout.setVisibility(View.VISIBLE);
            descriptionEditText.setText(
                    "پاسخ این پرسش قبلاً در تالار گفتمان داده شده است. لطفاً پرسش «"
                            + title + "» را ببینید."
            );
        }
    }

    @Override
    public void onReferenceInvalid(ResponseBody errorBody) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Ser_Message_Store>() {
            }.getType();
            Ser_Message_Store errorResponse = gson.fromJson(errorBody.charStream(), type);
            Toast.makeText(contInst, errorResponse.getMessage() + "", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        // Either way the rejected reference is dropped so the next submit goes without it.
        setSelectedReference(null, null);
    }

    @Override
    public void SetLogOut() {
        // The flag is set first so onDestroy skips presenter teardown and the logout callbacks
        // return early.
        loggedOut = true;
        // The logout request is fired and the local session cleared right away, without waiting
        // for the server's reply.
        forumCreatePresenter.Logout(
                sharedPreference.get_uuid(),
                sharedPreference.get_api_token(),
                Global.getAndroidDeviceId(),
                Global.getMacAddr(), 0
        );

        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // Besides clearing the task, FLAG_FROM_BACKGROUND marks the start as not coming from
        // direct user action.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        finish();
    }

}

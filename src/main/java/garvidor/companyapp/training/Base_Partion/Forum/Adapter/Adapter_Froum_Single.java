/*
 * Renders a list of Obj_Answers as forum rows in a RecyclerView, each with avatar, text, status
 * badges, vote counts, an optional reference link and, unless answer-view mode is on, a nested
 * list of child answers built with Adapter_answer_childern_forum. onBindViewHolder fills each row
 * and installs small listener classes that capture the row position and route clicks to private
 * handlers here. Those handlers either start another screen or pass votes to the host's
 * OnclickListener, and child-answer votes come up through this adapter to that same listener. The
 * host must call setData and setListener before rows are bound or clicked.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.ChangeStatus.Dialog_Change_Status;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Reference;
import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Froum_Single extends RecyclerView.Adapter<Adapter_Froum_Single.ItemViewHolder> implements Adapter_answer_childern_forum.OnclickListener {


    /**
     * Host callbacks for votes: each hands over the whole list and the row's like and dislike
     * views plus a progress indicator rather than a result, so the host works on those views
     * itself.
     */
    public interface OnclickListener {
        void OnclickLike(int position, List<Obj_Answers> listinfo, TextView like, TextView dislike, AVLoadingIndicatorView avi);

        void Onclickdislike(int position, List<Obj_Answers> listinfo, TextView like, TextView dislike, AVLoadingIndicatorView avi);

        /**
         * Child variants carry both the child answer's index and the index of the parent row that
         * holds it.
         */
        void OnclickLikeChild(int position, int position_parent, List<Obj_Answers> listinfo, TextView like, TextView dislike, AVLoadingIndicatorView avi);

        void OnclickdislikeChild(int position, int position_parent, List<Obj_Answers> listinfo, TextView like, TextView dislike, AVLoadingIndicatorView avi);
    }

    /**
     * Passes the reference answer count through replaceEngToArb before it is shown.
     */
    public final Number_Formater_Aln numberFormatter;
    private final Context continst;
    /**
     * Replaced on every bind that shows nested answers, so it only ever holds the child adapter of
     * the most recently bound row.
     */
    private Adapter_answer_childern_forum adapter_answer_childern_forum;
    private OnclickListener listener;
    private Adapter_answer_childern_forum.OnclickListener listenerchideren;
    /**
     * The caller's own list as given to setData, not a copy; it stays null until setData runs.
     */
    private List<Obj_Answers> listinfo;
    private List<Obj_Answers> listinfoAnswer;
    private ClsSharedPreference sharedPreference;
    private LinearLayoutManager mLayoutManager;
    /**
     * Shared by showdialogin and the ok and cancel handlers, which dismiss whichever dialog was
     * created last.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Fallback title uuid for the reply editor when a row has none of its own.
     */
    private String messageTitle_uuid;
    /**
     * Forwarded unchanged to each child adapter and to both editor screens.
     */
    private int ready_answer_visibility;
    private int parentPosition;


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_forum, parent, false);
        return new ItemViewHolder(view, listener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The avatar is resized on every bind, so rows keep the same size even when recycled.
        setsize(holder);
        // Only the exact role "admin" gets the dark border, and every other role gets the rounded
        // one; both branches set a background so a recycled row never keeps the previous row's
        // border.
        if (listinfo.get(position).getUserRole().equals("admin"))
            holder.itemLayout.setBackground(continst.getResources().getDrawable(R.drawable.shape_border_dark));
        else
            holder.itemLayout.setBackground(continst.getResources().getDrawable(R.drawable.shape_border_radius));

        holder.nameText.setText(listinfo.get(position).getFull_name());
        holder.descText.setText(listinfo.get(position).getDescription());
        // An empty rejection text hides the reason line; any non-empty text shows it.
        if (listinfo.get(position).getRejection_text().isEmpty()) holder.reasonText.setVisibility(View.GONE);
        else {
            holder.reasonText.setVisibility(View.VISIBLE);
            holder.reasonText.setText(listinfo.get(position).getRejection_text());
        }
        holder.dateText.setText(listinfo.get(position).getDate());
        setReference(holder, listinfo.get(position).getReference());
        // The image URL is the file base URL from preferences followed by the row's avatar path;
        // the placeholder shows while it loads, and the result is cropped to a circle without a
        // fade.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_user_placeholder)
                .circleCrop()
                .dontAnimate()
                .into(holder.userImage);

        // Each listener keeps the position it was bound with; type 0 opens the status dialog, 1
        // the reply editor, 2 the answers screen and 3 the answer editor.
        holder.changeStatusText.setOnClickListener(new FroumSingleClickListener(this, position, 0));
        holder.answerText.setOnClickListener(new FroumSingleClickListener(this, position, 1));
        // Reset to hidden first because a recycled holder may still show the button from an
        // earlier row.
        holder.questionButtonLayout.setVisibility(View.GONE);
        if (showButtonQuestion) {
            holder.questionButtonLayout.setVisibility(View.VISIBLE);
            holder.questionText.setOnClickListener(new FroumSingleClickListener(this, position, 2));
        }
        // These visibility flags show their view only when they equal 1; 0 or any other value
        // hides it.
        if (listinfo.get(position).getCup_visibility() == 1) holder.cupIcon.setVisibility(View.VISIBLE);
        else holder.cupIcon.setVisibility(View.GONE);

        if (listinfo.get(position).getStatus_change_button_visibility() == 1)
            holder.changeStatusLayout.setVisibility(View.VISIBLE);
        else holder.changeStatusLayout.setVisibility(View.GONE);

        if (listinfo.get(position).getEdit_visibility() == 1) {
            holder.editIcon.setVisibility(View.VISIBLE);
            holder.editIcon.setOnClickListener(new FroumSingleClickListener(this, position, 3));
        } else holder.editIcon.setVisibility(View.GONE);

        // hideRedundantLayouts must stay last, since in answer-view mode it overrides the
        // change-status visibility set above.
        setAnswersData(holder, position);

        setLikeDislikeStatus(holder, position);

        setAwaitRejectStatus(holder, position);

        hideRedundantLayouts(holder);
    }

    private void setAnswersData(ItemViewHolder holder, int position) {
        // Nested answers appear only outside answer-view mode and when the row has at least one
        // answer; otherwise the nested list is hidden.
        if (!isViewAnswers && listinfo.get(position).getAnswer().size() > 0) {
            holder.answerList.setVisibility(View.VISIBLE);
            // A fresh copy list, layout manager and child adapter are built on every bind instead
            // of being reused per holder.
            listinfoAnswer = new ArrayList<>();
            mLayoutManager = new LinearLayoutManager(continst, RecyclerView.VERTICAL, false);
            adapter_answer_childern_forum = new Adapter_answer_childern_forum(continst);
            holder.answerList.setLayoutManager(mLayoutManager);
            holder.answerList.setNestedScrollingEnabled(false);
            holder.answerList.setHasFixedSize(true);
            // addAll copies references, so setParentPosition below marks the same answer objects
            // held in the parent row's list. For row 2 with three answers, all three get
            // parentPosition 2, the value the child votes report back as the parent index.
            listinfoAnswer.addAll(listinfo.get(position).getAnswer());
            for(int i=0;i<listinfoAnswer.size();i++){
                listinfoAnswer.get(i).setParentPosition(position);
            }
            // Child rows get the same ready_answer_visibility value as this adapter.
            adapter_answer_childern_forum.setData(listinfoAnswer, ready_answer_visibility);
            adapter_answer_childern_forum.setListener(listenerchideren);
            holder.answerList.setAdapter(adapter_answer_childern_forum);
            adapter_answer_childern_forum.setListener(this);
        } else holder.answerList.setVisibility(View.GONE);
    }

    private void setLikeDislikeStatus(ItemViewHolder holder, int position) {
        // A vote status of -1 highlights dislike in red, 1 highlights like in green, and any other
        // value, such as 0, greys out both.
        if (listinfo.get(position).getVote_status() == -1) {
            holder.dislikeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
            holder.dislikeText.setTextColor(continst.getResources().getColor(R.color.red_fd5759));
            holder.likeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.likeText.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
        } else if (listinfo.get(position).getVote_status() == 1) {
            holder.likeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
            holder.likeText.setTextColor(continst.getResources().getColor(R.color.green_00c617));
            holder.dislikeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            holder.dislikeText.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
        } else {
            holder.likeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.likeText.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
            holder.dislikeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            holder.dislikeText.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
        }

        // Counts are turned into text by joining with an empty string, which avoids treating an
        // int as a string resource id.
        holder.dislikeText.setText(listinfo.get(position).getDisLikes_count() + "");
        holder.likeText.setText(listinfo.get(position).getLikes_count() + "");
        // Type 0 is like and type 1 is dislike; the holder is captured so the handler can pass its
        // views and progress indicators to the host.
        holder.likeText.setOnClickListener(new FroumSingleHolderClickListener(this, position, holder, 0));
        holder.dislikeText.setOnClickListener(new FroumSingleHolderClickListener(this, position, holder, 1));
    }

    private void setAwaitRejectStatus(ItemViewHolder holder, int position) {
        // Hidden by default so that statuses other than 3 and 4 show no badge, even on a recycled
        // holder.
        holder.statusText.setVisibility(View.GONE);

        // Status 3 shows the await label in yellow, status 4 the reject label in red.
        switch (listinfo.get(position).getStatus()) {
            case 3:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.await);
                holder.statusText.setTextColor(continst.getResources().getColor(R.color.yellow_ffcd00));
                break;
            case 4:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.reject);
                holder.statusText.setTextColor(continst.getResources().getColor(R.color.red_d84126));
                break;
        }
    }

    private void hideRedundantLayouts(ItemViewHolder holder) {
        // Answer-view mode hides the like, change-status and middle sections no matter what the
        // row's own flags said.
        if (isViewAnswers) {
            holder.likeLayout.setVisibility(View.GONE);
            holder.changeStatusLayout.setVisibility(View.GONE);
            holder.middleLayout.setVisibility(View.GONE);
        }
    }

    // type selects the action for a row click
    private class FroumSingleClickListener implements View.OnClickListener {

        private final Adapter_Froum_Single adapter_froum_single;
        private final int position;
        private final int type;

        public FroumSingleClickListener(Adapter_Froum_Single adapter_froum_single, int position, int type) {
            this.adapter_froum_single = adapter_froum_single;
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // An unknown type does nothing.
            switch (type) {
                case 0:
                    adapter_froum_single.openChangeStatus(position, v);
                    break;
                case 1:
                    adapter_froum_single.openReplyEditor(position, v);
                    break;
                case 2:
                    adapter_froum_single.openAnswers(position, v);
                    break;
                case 3:
                    adapter_froum_single.openAnswerEditor(position, v);
                    break;
            }
        }
    }

    // type 0 is like, type 1 is dislike
    private class FroumSingleHolderClickListener implements View.OnClickListener {

        private final ItemViewHolder holder;
        private final Adapter_Froum_Single adapter_froum_single;
        private final int position;
        private final int type;

        public FroumSingleHolderClickListener(Adapter_Froum_Single adapter_froum_single, int position, ItemViewHolder holder, int type) {
            this.adapter_froum_single = adapter_froum_single;
            this.position = position;
            this.holder = holder;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Any type other than 0 or 1 is ignored.
            switch (type) {
                case 0:
                    adapter_froum_single.onLikeClicked(position, holder, v);
                    break;
                case 1:
                    adapter_froum_single.onDislikeClicked(position, holder, v);
                    break;
            }
        }
    }

    /**
     * Opens the row's reference target; the reference object is captured when the row is bound.
     */
    private class MultiClickListener implements View.OnClickListener {

        private final Obj_Reference reference;
        private final Adapter_Froum_Single adapter_froum_single;
        private final int type;

        public MultiClickListener(int type, Adapter_Froum_Single adapter_froum_single, Obj_Reference reference) {
            this.adapter_froum_single = adapter_froum_single;
            this.reference = reference;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Only type 1 is handled, which is the only value setReference passes.
            switch (type) {
                case 1:
                    adapter_froum_single.onReferenceClicked(reference, v);
                    break;
            }
        }
    }

    // type 0 is the dialog's ok button, type 1 its cancel button
    private class DialogButtonListener implements View.OnClickListener {

        private final Adapter_Froum_Single adapter;
        private final int type;

        public DialogButtonListener(Adapter_Froum_Single adapter, int type) {
            this.adapter = adapter;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Type 0 is the dialog's ok button and type 1 its cancel button.
            switch (type) {
                case 0:
                    adapter.onDialogOk(v);
                    break;
                case 1:
                    adapter.onDialogCancel(v);
                    break;
            }
        }
    }

    /**
     * Defaults to false, so nested answers and vote controls show unless setViewAnswers(true) is
     * called.
     */
    private boolean isViewAnswers;
    /**
     * When true, each row shows the question button that opens the answers screen.
     */
    private boolean showButtonQuestion = false;

    public boolean isShowButtonQuestion() {
        return showButtonQuestion;
    }

    public void setShowButtonQuestion(boolean showButtonQuestion) {
        this.showButtonQuestion = showButtonQuestion;
    }

    public void setViewAnswers(boolean viewAnswers) {
        this.isViewAnswers = viewAnswers;
    }


    /**
     * Starts Dialog_Change_Status as an activity with the row's uuid, current status and rejection
     * text as extras.
     */
    private void openChangeStatus(int pos, View v) {
        Intent i = new Intent(continst, Dialog_Change_Status.class);
        i.putExtra("message_uuid", listinfo.get(pos).getUuid());
        i.putExtra("status", listinfo.get(pos).getStatus());
        i.putExtra("text", listinfo.get(pos).getRejection_text());
        continst.startActivity(i);
    }

    private void openReplyEditor(int pos, View v) {
        // A null or empty row title uuid falls back to the adapter-wide one from setData.
        String messageTitleUuid = listinfo.get(pos).getMessageTitle_uuid();
        if(messageTitleUuid == null || messageTitleUuid.isEmpty())
            messageTitleUuid = messageTitle_uuid;

        Intent intent = new Intent(continst, Act_Forum_Create.class);
        intent.putExtra("type", "answer");
        intent.putExtra("text", listinfo.get(pos).getDescription());
        intent.putExtra("message_uuid", listinfo.get(pos).getUuid());
        intent.putExtra("messageTitle_uuid", messageTitleUuid);
        intent.putExtra("ready_answer_visibility", ready_answer_visibility);
        continst.startActivity(intent);
    }

    private void openAnswers(int pos, View v) {
        Intent intent = new Intent(continst, Act_ForumSingle.class);
        // The row's messageTitle_uuid is sent under the key message_uuid, with no fallback if it
        // is empty.
        intent.putExtra("message_uuid", listinfo.get(pos).getMessageTitle_uuid());
        continst.startActivity(intent);
    }

    private void openAnswerEditor(int pos, View v) {
        // Unlike the reply editor, this sends answer_uuid and neither message_uuid nor
        // messageTitle_uuid.
        Intent intent = new Intent(continst, Act_Forum_Create.class);
        intent.putExtra("type", "answer");
        intent.putExtra("text", listinfo.get(pos).getDescription());
        intent.putExtra("answer_uuid", listinfo.get(pos).getUuid());
        intent.putExtra("ready_answer_visibility", ready_answer_visibility);
        continst.startActivity(intent);
    }

    private void onLikeClicked(int pos, ItemViewHolder holder, View v) {
        // Logged-in users reach the host callback; everyone else gets the login prompt. The
        // listener must have been set through setListener before any click.
        if (sharedPreference.isLoggedIn()) listener.OnclickLike(pos, listinfo, holder.likeText, holder.dislikeText, holder.likeProgress);
        else showdialogin();
    }

    private void onDislikeClicked(int pos, ItemViewHolder holder, View v) {
        if (sharedPreference.isLoggedIn()) listener.Onclickdislike(pos, listinfo, holder.likeText, holder.dislikeText, holder.dislikeProgress);
        else showdialogin();
    }

    private void onReferenceClicked(Obj_Reference reference, View v) {
        // Hands the reference's action type and uuid to LinkIntentProvider, which picks the screen
        // to open.
        new LinkIntentProvider(continst).link_intent(reference.getAction_type(), reference.getAction_uuid());
    }

    private void onDialogOk(View v) {
        // Dismisses the prompt before opening the login screen.
        Dialog_CustomeInst.dismiss();
        Intent intent = new Intent(continst, Act_Login.class);
        continst.startActivity(intent);
    }

    private void onDialogCancel(View v) {
        Dialog_CustomeInst.dismiss();
    }

    @SuppressLint("SetTextI18n")
    private void setReference(ItemViewHolder holder, Obj_Reference reference) {
        // With no reference, the section is hidden and its click listener removed, so a recycled
        // row cannot open an earlier row's reference.
        if (reference == null) {
            holder.referenceLayout.setVisibility(View.GONE);
            holder.referenceLayout.setOnClickListener(null);
            return;
        }
        holder.referenceLayout.setVisibility(View.VISIBLE);
        holder.referenceTitle.setText(reference.getTitle());
        // For answer_count 12, the text "12" goes through replaceEngToArb and then gets a fixed
        // suffix label.
        holder.referenceCount.setText(numberFormatter.replaceEngToArb("" + reference.getAnswer_count()) + " پاسخ");
        holder.referenceLayout.setOnClickListener(new MultiClickListener(1, this, reference));
    }

    /**
     * Only the context, preferences and formatter are set here; the list stays null until setData.
     */
    public Adapter_Froum_Single(Context ctx) {
        this.continst = ctx;
        this.sharedPreference = new ClsSharedPreference(continst);
        this.numberFormatter = new Number_Formater_Aln();
    }

    /**
     * Walks every running service reported by ActivityManager and returns true on the first whose
     * class name equals serviceClass's name, otherwise false.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new dialog is built on each call and stored in the shared field for the button handlers.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new DialogButtonListener(this, 0), new DialogButtonListener(this, 1));
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    @Override
    public void OnclickLikechilderen(int position, int parent, List<Obj_Answers> listinfo, TextView like, TextView dislike, AVLoadingIndicatorView likeProgress) {
        listener.OnclickLikeChild(position, parent, listinfo, like, dislike, likeProgress);
    }

    @Override
    public void Onclickdislikechilderen(int position, int parent, List<Obj_Answers> listinfo, TextView like, TextView dislike, AVLoadingIndicatorView dislikeProgress) {
        listener.OnclickdislikeChild(position, parent, listinfo, like, dislike, dislikeProgress);
    }

    /**
     * Empties the caller's list itself, since setData keeps its reference; it does not notify the
     * RecyclerView.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Answers> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Fails if the RecyclerView asks for the count before setData has given a list.
        return listinfo.size();
    }

    /**
     * Note the argument order, child index first, then row index. setChangeLike(1, 3, vote) writes
     * the vote status and both counts into the second answer of the fourth row.
     */
    public void setChangeLike(int position_child, int position, Ser_Vote ser_vote) {
        listinfo.get(position).getAnswer().get(position_child).setVote_status(ser_vote.getVote());
        listinfo.get(position).getAnswer().get(position_child).setDisLikes_count(ser_vote.getDisLikes_count());
        listinfo.get(position).getAnswer().get(position_child).setLikes_count(ser_vote.getLikes_count());
        // Rebinds every row, which rebuilds each nested child adapter from the updated answer
        // objects.
        notifyDataSetChanged();
    }

    public void setData(List<Obj_Answers> info, String messageTitle_uuid, int ready_answer_visibility) {
        // Stores the list reference and extra values without notifying; the caller must trigger a
        // refresh.
        this.listinfo = info;
        this.messageTitle_uuid = messageTitle_uuid;
        this.ready_answer_visibility = ready_answer_visibility;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public void setListenerchilderen(Adapter_answer_childern_forum.OnclickListener listenerchideren) {
        this.listenerchideren = listenerchideren;
    }

    /**
     * Holds the views of one item_single_forum row, looked up once when the holder is created.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView userImage;
        public TextView nameText;
        public TextView dateText;
        public TextView descText;
        public TextView reasonText;
        public TextView statusText;
        public TextView answerText;
        public TextView dislikeText;
        public TextView likeText;
        public RecyclerView answerList;
        public ConstraintLayout itemLayout;
        public AVLoadingIndicatorView dislikeProgress;
        public AVLoadingIndicatorView likeProgress;
        public View cupIcon;
        public View editIcon;
        public View changeStatusText;
        public View changeStatusLayout;
        public View questionButtonLayout;
        public View questionText;
        public View likeLayout;
        public View middleLayout;
        public View referenceLayout;
        public TextView referenceTitle;
        public TextView referenceCount;
        public OnclickListener clickListener;

        public ItemViewHolder(View itemView, OnclickListener listener) {
            super(itemView);
            // Any exception during lookup is printed and swallowed, so the fields not yet assigned
            // stay null.
            try {
                _bindViews(itemView);
                clickListener = listener;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View v) {
            userImage = (ImageView) v.findViewById(R.id.iv_user);
            nameText = (TextView) v.findViewById(R.id.tv_name);
            dateText = (TextView) v.findViewById(R.id.tv_date);
            descText = (TextView) v.findViewById(R.id.tv_desc);
            reasonText = (TextView) v.findViewById(R.id.tvReason);
            statusText = (TextView) v.findViewById(R.id.tvStatus);
            answerText = (TextView) v.findViewById(R.id.tv_ansewer);
            dislikeText = (TextView) v.findViewById(R.id.tv_dislike);
            likeText = (TextView) v.findViewById(R.id.tv_like);
            answerList = (RecyclerView) v.findViewById(R.id.rv_answer);
            itemLayout = (ConstraintLayout) v.findViewById(R.id.cl_item);
            dislikeProgress = (AVLoadingIndicatorView) v.findViewById(R.id.progress_dislike);
            likeProgress = (AVLoadingIndicatorView) v.findViewById(R.id.progress_like);
            cupIcon = v.findViewById(R.id.ivCup);
            editIcon = v.findViewById(R.id.ivEdit);
            changeStatusText = v.findViewById(R.id.tv_change_status);
            changeStatusLayout = v.findViewById(R.id.rl_change_status);
            questionButtonLayout = v.findViewById(R.id.rlShowButtonQuestion);
            questionText = v.findViewById(R.id.tvQuestion);
            likeLayout = v.findViewById(R.id.cl_like);
            middleLayout = v.findViewById(R.id.clMiddle);
            referenceLayout = v.findViewById(R.id.clReference);
            referenceTitle = v.findViewById(R.id.tvReferenceTitle);
            referenceCount = v.findViewById(R.id.tvReferenceCount);
        }
    }

    /**
     * Sets the avatar's width and height to one eighth of Global.getSizeScreen; for 1080 both
     * become 135.
     */
    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) holder.userImage.getLayoutParams();
        lp.width = Global.getSizeScreen(continst) / 8;
        lp.height = Global.getSizeScreen(continst) / 8;
        holder.userImage.setLayoutParams(lp);
    }
}

/*
 * Binds the child answers of a forum thread to rows. Each row shows the author's avatar, name and
 * date, a rich-text body with tappable images and videos, like and dislike counts tinted by the
 * user's own vote, an optional reference card, and moderation controls whose visibility comes from
 * per-answer flags. Taps reach the adapter through small listener objects that call its static
 * entry points, and these forward to private handlers. Votes go to the host's OnclickListener only
 * when the user is logged in; otherwise a login prompt is shown. setData and setListener must run
 * before the list is laid out.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.ChangeStatus.Dialog_Change_Status;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Reference;
import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_answer_childern_forum extends RecyclerView.Adapter<Adapter_answer_childern_forum.ItemViewHolder> {
    /**
     * Handed to each holder at creation and called by the vote handlers; null until setListener is
     * called.
     */
    private OnclickListener listener;
    private Context context;
    private List<Obj_Answers> answers;
    private ClsSharedPreference sharedPreference;
    /**
     * Holds the latest login prompt so that goToLogin and dismissDialog can close it, which means
     * showdialogin must run before either of them.
     */
    private Dialog_Custom dialog;
    private int status;
    /**
     * Converts the digits of a reference's answer count through replaceEngToArb before the count
     * is shown.
     */
    public final Number_Formater_Aln formatter;
    /**
     * Stored by setData and passed unchanged to the editor screen in startForumCreate.
     */
    private int ready_answer_visibility;

    // Entry points used by the click listener classes of this package
    public static void invokeSetReferenceLambda(Adapter_answer_childern_forum adapter, Obj_Reference reference, View v) {
        // MultiClickListener calls this with kind 2, passing this adapter as the target and the
        // reference as the payload.
        adapter.openReference(reference, v);
    }

    public static void onLikeClicked(Adapter_answer_childern_forum adapter, int position, ItemViewHolder holder, View v) {
        // The holder is passed through so the handler can give the listener this row's count views
        // and progress indicator.
        adapter.handleLikeClick(position, holder, v);
    }

    public static void onDislikeClicked(Adapter_answer_childern_forum adapter, int position, ItemViewHolder holder, View v) {
        adapter.handleDislikeClick(position, holder, v);
    }

    public static void onLoginClicked(Adapter_answer_childern_forum adapter, View v) {
        adapter.goToLogin(v);
    }

    public static void onEditClicked(Adapter_answer_childern_forum adapter, int position, View v) {
        adapter.startForumCreate(position, v);
    }

    public static void onChangeStatusClicked(Adapter_answer_childern_forum adapter, int position, View v) {
        adapter.openStatusDialog(position, v);
    }

    public static void onDismissClicked(Adapter_answer_childern_forum adapter, View v) {
        adapter.dismissDialog(v);
    }


    /**
     * Looks up a row's views once when it is inflated. The vote handlers call the adapter's
     * listener field, not clickListener, so a later setListener still reaches rows that already
     * exist.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder  {
        public ImageView avatar;
        public TextView nameText;
        public TextView likeCount,dislikeCount,rejectionText,dateText,statusText;
        public AVLoadingIndicatorView likeProgress,dislikeProgress;
        public RichText description;
        public LinearLayout adminLayout;
        public View editButton, cupIcon, changeStatusButton, statusChangeLayout, referenceLayout;
        public TextView referenceTitle, referenceCount;
        public final OnclickListener clickListener;
        public ItemViewHolder(@NonNull View itemView, OnclickListener clickListener) {
            super(itemView);
            _bindViews(itemView);
            this.clickListener = clickListener;
        }

        public TextView like() {
            return likeCount;
        }

        /**
         * Every id must exist in item_childeren_single_forum; a missing one leaves its field null
         * and onBindViewHolder then fails on it. The admin_img view is looked up but not stored.
         */
        private void _bindViews(View rootView) {

            avatar = rootView.findViewById(R.id.iv_admin);
            nameText = rootView.findViewById(R.id.tv_name);
            likeCount = rootView.findViewById(R.id.tv_count_like);
            dislikeCount = rootView.findViewById(R.id.tv_count_dislike);
            statusText = rootView.findViewById(R.id.tvStatus);
            likeProgress = rootView.findViewById(R.id.progress_like);
            dislikeProgress = rootView.findViewById(R.id.progress_dislike);
            dateText = rootView.findViewById(R.id.tv_date);
            adminLayout = rootView.findViewById(R.id.ll_admin_answer);
            ImageView admin_img = rootView.findViewById(R.id.iv_top);
            rejectionText = rootView.findViewById(R.id.tvReason);
            description =  rootView.findViewById(R.id.tv_desc);
            cupIcon = rootView.findViewById(R.id.ivCup);
            statusChangeLayout = rootView.findViewById(R.id.rl_change_status);
            editButton = rootView.findViewById(R.id.ivEdit);
            changeStatusButton = rootView.findViewById(R.id.tv_change_status);
            referenceLayout = rootView.findViewById(R.id.clReference);
            referenceTitle = rootView.findViewById(R.id.tvReferenceTitle);
            referenceCount = rootView.findViewById(R.id.tvReferenceCount);


        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and does not attach to the parent, because the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_childeren_single_forum, parent, false);
        return new ItemViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams=holder.avatar.getLayoutParams();
        // The avatar is a square one eighth of Global.getSizeScreen, so a value of 1080 gives 135
        // by 135.
        layoutParams.width=Global.getSizeScreen(context)/8;
        layoutParams.height=Global.getSizeScreen(context)/8;
        holder.avatar.setLayoutParams(layoutParams);
        // getUserRole must not be null; "admin" answers get a separate background drawable.
        if(answers.get(position).getUserRole().equals("admin")){
            holder.adminLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_dash_ansewer_admin));
        }else{
            holder.adminLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_dash_ansewer));

        }
        // getRejection_text must not be null; an empty text hides the reason line.
        if (!answers.get(position).getRejection_text().isEmpty()) {
            holder.rejectionText.setVisibility(View.VISIBLE);
            holder.rejectionText.setText(answers.get(position).getRejection_text());
        } else {
            holder.rejectionText.setVisibility(View.GONE);
        }
        // This flag and the two below show their view only when the value is exactly 1; any other
        // value hides it.
        if (answers.get(position).getCup_visibility() == 1) {
            holder.cupIcon.setVisibility(View.VISIBLE);
        } else {
            holder.cupIcon.setVisibility(View.GONE);
        }
        if (answers.get(position).getStatus_change_button_visibility() == 1) {
            holder.statusChangeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.statusChangeLayout.setVisibility(View.GONE);
        }
        if (answers.get(position).getEdit_visibility() == 1) {
            holder.editButton.setVisibility(View.VISIBLE);
            // The edit listener is set only when the button is visible, so a recycled row can keep
            // an older listener, but the button is then GONE and cannot be tapped.
            holder.editButton.setOnClickListener(new AnswerClickListener(this, position, 0));
        } else {
            holder.editButton.setVisibility(View.GONE);
        }

        // The image URL is the file base URL from shared preferences followed by the answer's
        // avatar path; the placeholder shows while it loads or if it fails.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + answers.get(position).getAvatar())
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_user_placeholder)
                .dontAnimate()
                .into(holder.avatar);

        holder.nameText.setText(answers.get(position).getFull_name());
        holder.dateText.setText(answers.get(position).getDate());

        holder.description.setRichText(answers.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(@NotNull List<String> imageUrls, int clickedIndex) {
                // Only the images go to the viewer, and the tapped one's position is counted
                // among them.
                ArrayList<String> urls = new ArrayList<>();
                int imagePosition = 0;
                for (int i = 0; i < imageUrls.size(); i++) {
                    // The index is read before the current entry is added, so it equals the
                    // position the tapped image takes in urls. For example, with [A, video, B] and
                    // clickedIndex 2, urls holds only A at that point, so imagePosition is 1,
                    // which is B's index in [A, B].
                    if (i == clickedIndex)
                        imagePosition = urls.size();
                    if (!imageUrls.get(i).contains("ThisIsVideo"))
                        urls.add(imageUrls.get(i));
                }

                boolean check = imageUrls.get(clickedIndex).contains("ThisIsVideo");

                // A video entry opens the player with the marker removed from its name; the viewer
                // never receives videos.
                if (check) {
                    Intent i = new Intent(context, Act_VideoPlayer.class);
                    i.putExtra("file_name", imageUrls.get(clickedIndex).replace("ThisIsVideo", ""));
                    i.putExtra("type", 1);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, Act_ShowPic_adpter.class);
                    i.putStringArrayListExtra("img_url", urls);
                    i.putExtra("img_count", urls.size());
                    i.putExtra("img_position", imagePosition);
                    context.startActivity(i);
                }
            }
        });

        // Called on every bind so that a recycled row drops or replaces the previous answer's
        // reference card.
        setReference(holder, answers.get(position).getReference());

        holder.likeCount.setText(answers.get(position).getLikes_count() + "");
        holder.dislikeCount.setText(answers.get(position).getDisLikes_count() + "");


        // A vote status of -1 turns dislike red, 1 turns like green, and any other value leaves
        // both grey. Each branch resets both buttons because of recycling.
        if (answers.get(position).getVote_status() == -1) {

            holder.dislikeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
            holder.dislikeCount.setTextColor(context.getResources().getColor(R.color.red_fd5759));
            holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.likeCount.setTextColor(context.getResources().getColor(R.color.gray_d6d6d6));


        } else if (answers.get(position).getVote_status() == 1) {

            holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
            holder.likeCount.setTextColor(context.getResources().getColor(R.color.green_049901));
            holder.dislikeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            holder.dislikeCount.setTextColor(context.getResources().getColor(R.color.gray_d6d6d6));

        } else {
            holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.likeCount.setTextColor(context.getResources().getColor(R.color.gray_d6d6d6));
            holder.dislikeCount.setTextColor(context.getResources().getColor(R.color.gray_d6d6d6));
            holder.dislikeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);

        }

        holder.dislikeCount.setText(answers.get(position).getDisLikes_count() + "");
        holder.likeCount.setText(answers.get(position).getLikes_count() + "");
        // New listeners are made on every bind, so each carries this row's current position and
        // holder.
        holder.likeCount.setOnClickListener(new AnswerHolderClickListener(this, position, holder, 0));

        holder.changeStatusButton.setOnClickListener(new AnswerClickListener(this, position, 1));



        holder.dislikeCount.setOnClickListener(new AnswerHolderClickListener(this, position, holder, 1));


        // The status text is hidden first, so a status other than 3 or 4 shows nothing, even in a
        // recycled row.
        holder.statusText.setVisibility(View.GONE);

        // Status 3 shows the awaiting label in yellow and status 4 shows the reject label in red.
        switch (answers.get(position).getStatus()) {
            case 3:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.await);
                holder.statusText.setTextColor(context.getResources().getColor(R.color.yellow_ffcd00));
                break;

            case 4:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.reject);
                holder.statusText.setTextColor(context.getResources().getColor(R.color.red_d84126));

                break;
        }


    }


    /**
     * The constructor makes its own preferences and number formatter; answers and listener stay
     * null until setData and setListener are called.
     */
    public Adapter_answer_childern_forum(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(this.context);
        formatter = new Number_Formater_Aln();

    }


    public List<Obj_Answers> getData() {
        // Returns the field itself, not a copy, so a caller that changes it changes what the
        // adapter shows.
        return answers;
    }

    @Override
    public int getItemCount() {
        // Throws if setData has not been called yet, because answers is still null.
        return answers.size();
    }

    /**
     * Only stores the list; the caller must notify the adapter for the change to appear.
     */
    public void setData(List<Obj_Answers> data, int ready_answer_visibility) {
        this.answers = data;
        this.ready_answer_visibility = ready_answer_visibility;
    }

    /**
     * The host gets the tapped row position, the answer's parent position, the whole list, both
     * count views and the tapped button's progress indicator, so it can update the row in place
     * after the vote.
     */
    public interface OnclickListener {
        void OnclickLikechilderen(int pos, int parent_position, List<Obj_Answers> answers, TextView count_like, TextView count_dislike, AVLoadingIndicatorView progress);

        void Onclickdislikechilderen(int pos, int parent_position, List<Obj_Answers> answers, TextView count_like, TextView count_dislike, AVLoadingIndicatorView progress);
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }


    /**
     * Asks ActivityManager for the running services and returns true at the first one whose class
     * name matches, or false if none does.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the editor in "answer" mode, prefilled with this answer's description and uuid.
     */
    private void startForumCreate(int position, View v) {
        Intent intent = new Intent(context, Act_Forum_Create.class);
        intent.putExtra("type", "answer");
        intent.putExtra("text", answers.get(position).getDescription());
        intent.putExtra("answer_uuid", answers.get(position).getUuid());
        intent.putExtra("ready_answer_visibility", ready_answer_visibility);
        context.startActivity(intent);

    }

    /**
     * Voting needs a logged-in user; otherwise it shows the login prompt and does not call the
     * listener.
     */
    private void handleLikeClick(int position, ItemViewHolder holder, View v) {
        if (sharedPreference.isLoggedIn()) {
            listener.OnclickLikechilderen(position, answers.get(position).getParentPosition(), answers, holder.likeCount, holder.dislikeCount, holder.likeProgress);

        } else {
            showdialogin();
        }
    }

    private void openStatusDialog(int position, View v) {
        // Passes the answer's uuid, current status and rejection text to the status-change screen
        // so it can start from the present values.
        Intent i = new Intent(context, Dialog_Change_Status.class);
        i.putExtra("message_uuid", answers.get(position).getUuid());
        i.putExtra("status", answers.get(position).getStatus());
        i.putExtra("text", answers.get(position).getRejection_text());
        context.startActivity(i);

    }

    private void handleDislikeClick(int position, ItemViewHolder holder, View v) {
        if (sharedPreference.isLoggedIn()) {
            listener.Onclickdislikechilderen(position, answers.get(position).getParentPosition(), answers, holder.likeCount, holder.dislikeCount, holder.dislikeProgress);
        } else {
            showdialogin();
        }
    }

    private void openReference(Obj_Reference reference, View v) {
        // The reference's action type and uuid decide which screen LinkIntentProvider opens.
        LinkIntentProvider linkIntentProvider = new LinkIntentProvider(context);
        linkIntentProvider.link_intent(reference.getAction_type(), reference.getAction_uuid());
    }

    private void goToLogin(View v) {
        // Relies on dialog having been set by showdialogin; the prompt is closed before the login
        // screen starts.
        dialog.dismiss();
        Intent intent = new Intent(context, Act_Login.class);
        context.startActivity(intent);

    }

    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    @SuppressLint("SetTextI18n")
    private void setReference(ItemViewHolder holder, Obj_Reference reference) {
        if (reference == null) {
            holder.referenceLayout.setVisibility(View.GONE);
            holder.referenceLayout.setOnClickListener(null);
            return;
        }
        holder.referenceLayout.setVisibility(View.VISIBLE);
        holder.referenceTitle.setText(reference.getTitle());
        holder.referenceCount.setText(formatter.replaceEngToArb(reference.getAnswer_count() + "") + " پاسخ");
        // The lambda captures this reference, so a tap opens the one bound most recently to the
        // row.
        holder.referenceLayout.setOnClickListener(v -> openReference(reference, v));
    }

    private void showdialogin() {
        // A new dialog is built on each call and replaces the field; its two buttons get
        // DialogClickListener objects with kinds 0 and 1.
        dialog = new Dialog_Custom(context, new DialogClickListener(this, 0), new DialogClickListener(this, 1));
        dialog.setTitle("حساب کاربری");
        dialog.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        dialog.setOkText("بلی ادامه می دهم");
        dialog.setCancelText("بیخیال");
        dialog.show();

    }



}

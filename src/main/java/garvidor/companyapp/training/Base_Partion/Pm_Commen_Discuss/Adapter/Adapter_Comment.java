/*
 * Binds a list of comment messages to cards in a RecyclerView, in one of two layout modes chosen
 * at construction: fixed-width cards with clamped text, or full-height rows. Each bind fills the
 * author's name, initial and Glide-loaded avatar, the text and the time, and shows a voice or
 * video attachment bar depending on the file type. Tapping play opens the video player, or the
 * voice player activity after the running player service is stopped. setData must supply the list
 * before the adapter is attached, since getItemCount and every bind read it.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerServiceSokhtejet;

public class Adapter_Comment extends RecyclerView.Adapter<Adapter_Comment.ItemViewHolder> {

    /**
     * Handed to each holder when it is created, so setListener must run before holders exist;
     * later calls do not reach holders already built.
     */
    private        OnclickListener   listener;
    private        List<Obj_Message> list_info;
    /**
     * Shared by both dialog builders, so the dismiss callbacks always close whichever dialog was
     * created last.
     */
    private        Dialog_Custom     Dialog_CustomeInst;
    private        boolean           isHideLike = false;
    private        Context           contInst;
    private        ClsSharedPreference sharedPreference;
    /**
     * Fixed in the constructor; decides card width, line limits and whether an empty attachment
     * bar keeps its space.
     */
    private                 Type type;

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public void setHideLike(boolean hideLike) {
        isHideLike = hideLike;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Layout Inflating for each item
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_comment_train2, viewGroup, false);
        return new ItemViewHolder(view, listener);
    }

    /**
     * The two layout modes read throughout onBindViewHolder.
     */
    public enum Type {train, list}

    public Adapter_Comment(Context context, Type t) {
        contInst = context;
        sharedPreference = new ClsSharedPreference(contInst);
        type = t;

    }

    /**
     * Check service isRunning.
     **/
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        // Compares the full class name of serviceClass with each running entry's component class
        // name and stops at the first match.
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder myViewHolder, int position) {

        // Set on every bind because holders are recycled and may carry the visibility from an
        // earlier row.
        if (isHideLike)
            myViewHolder.likeLayout.setVisibility(View.GONE);
        else myViewHolder.likeLayout.setVisibility(View.VISIBLE);

        if (type == Type.train) {
            ViewGroup.LayoutParams params = myViewHolder.cardView.getLayoutParams();
            // Card width is the value from Global.getSizeScreen divided by 1.5 and truncated, so
            // 1080 gives 720.
            params.width = (int) (Global.getSizeScreen(contInst)/1.5);
            myViewHolder.cardView.setLayoutParams(params);
        }else {
            // Type has only two values, so this branch and the list branch below run for the same
            // rows.
            myViewHolder.messageText.setMaxLines(Integer.MAX_VALUE);
            myViewHolder.containerText.setMaxLines(Integer.MAX_VALUE);
        }
        if (type==Type.list){
            myViewHolder.messageText.setMaxLines(Integer.MAX_VALUE);
            myViewHolder.containerText.setMinLines(1);
            myViewHolder.messageText.setMinLines(1);
        }else
        {
            // In train mode the container is clamped to exactly 3 lines, and the message gets 5
            // lines for file type 0 or 3 lines when an attachment bar takes space.
            myViewHolder.containerText.setMinLines(3);
            myViewHolder.messageText.setMinLines(3);
            myViewHolder.containerText.setMaxLines(3);
            if (list_info.get(position).getFile().getType()==0)
                myViewHolder.messageText.setMaxLines(5);
            else myViewHolder.messageText.setMaxLines(3);
        }
        // Shows the initial-letter placeholder first, since a recycled holder may have hidden it
        // after an earlier avatar loaded.
        myViewHolder.imageView.setVisibility(View.VISIBLE);
        myViewHolder.titleImage.setVisibility(View.VISIBLE);
        try {
            // Upper-cases the name and keeps its first character, so "maryam" shows "M"; an empty
            // name throws here, which skips the avatar load entirely.
            myViewHolder.titleImage.setText(list_info.get(position).getUser().getName().toUpperCase().subSequence(0, 1) + "");
            Glide.with(contInst)//
                    . load(sharedPreference.get_file_url() + list_info.get(position).getUser().getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // Returning false lets Glide handle the failure itself; the
                            // placeholder stays visible.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            // Hides the placeholder once a real avatar arrives; returning false
                            // still lets Glide put the drawable into userImage.
                            myViewHolder.imageView.setVisibility(View.INVISIBLE);
                            myViewHolder.titleImage.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    })//
                    .circleCrop()
                    .dontAnimate()
                    .into(myViewHolder.userImage);
        } catch (Exception e) {
            // Any failure while building the avatar leaves the row without an initial or avatar
            // but still binds the rest.
            e.printStackTrace();
        }

        myViewHolder.messageText.setText(list_info.get(position).getDescription());
        myViewHolder.containerText.setText(list_info.get(position).getDescription());
        myViewHolder.nameText.setText(list_info.get(position).getUser().getName() + " " + list_info.get(position).getUser().getFamily());
        myViewHolder.timeText.setText(list_info.get(position).getCreated_at());

        //file comment
        if (list_info.get(position).getFile().getType() == 2) {

            // File type 2 is the voice attachment; the bar is made visible because a recycled
            // holder may have hidden it.
            myViewHolder.bottomView.setVisibility(View.VISIBLE);

            // The icon and duration are filled for a non-empty path and cleared otherwise. The play
            // click is still wired either way.
            if (!list_info.get(position).getFile().getPath().equals("")) {
                myViewHolder.iconImage.setVisibility(View.VISIBLE);
                myViewHolder.iconImage.setImageResource(R.drawable.ic_voice_file);
                myViewHolder.fileTypeText.setText("فایل صوتی");
                myViewHolder.fileTimeText.setText("مدت: " + list_info.get(position).getFile().getTime());

            } else {
                myViewHolder.iconImage.setVisibility(View.INVISIBLE);
                myViewHolder.fileTypeText.setText("");
                myViewHolder.fileTimeText.setText("");
            }
            // The lambda captures the bind-time position and reads list_info again only when
            // tapped.
            myViewHolder.playText.setOnClickListener(v -> {
                // With no player service running, the full URL is stored in shared preferences for
                // Dialog_Play_Voice to read, then that activity starts; otherwise the user is
                // asked to stop the player first.
                if (!isMyServiceRunning(PlayerServiceSokhtejet.class)) {
                    Intent pendingIntent = new Intent(contInst, Dialog_Play_Voice.class);
                    sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + list_info.get(position).getFile().getPath());
                    contInst.startActivity(pendingIntent);
                } else {
                    showdialog(position);
                }
            });

        } else if (list_info.get(position).getFile().getType() == 1) {
            myViewHolder.bottomView.setVisibility(View.VISIBLE);
            if (!list_info.get(position).getFile().getPath().equals("")) {
                myViewHolder.iconImage.setVisibility(View.VISIBLE);
                myViewHolder.iconImage.setImageResource(R.drawable.ic_cinema);
                myViewHolder.fileTypeText.setText("فایل ویدئویی");
                myViewHolder.fileTimeText.setText("مدت: " + list_info.get(position).getFile().getTime());

            } else {
                myViewHolder.iconImage.setVisibility(View.INVISIBLE);
                myViewHolder.fileTypeText.setText("");
                myViewHolder.fileTimeText.setText("");
            }

            myViewHolder.playText.setOnClickListener(v -> {
                openVideoComment(position);
            });
        } else {
            // Rows without a voice or video file drop the bar: GONE collapses it in list mode,
            // while INVISIBLE keeps the card height in train mode.
            if (type == Type.list) myViewHolder.bottomView.setVisibility(View.GONE);
            else myViewHolder.bottomView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * To open video files.
     */
    private void openVideoComment(int position) {
        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
        // Passes the base file URL joined with the path, plus a type extra of 1, to the video
        // player.
        intent.putExtra("file_name", sharedPreference.get_file_url() + list_info.get(position).getFile().getPath());
        intent.putExtra("type", 1);
        contInst.startActivity(intent);
    }

    /**
     * To show dialog file already running.
     */
    private void showdialog(final int position) {
        // Confirming stops the running player and starts the voice comment; cancelling only
        // dismisses.
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> stopServiceAndPlayVoice(position, v)
                , v -> dismissDialog(v));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    private void showdialog() {

        // Confirming opens the login screen; cancelling only dismisses.
        Dialog_CustomeInst = new Dialog_Custom(contInst,
                this::dismissDialogAndOpenLogin,
                this::dismissDialogNotNow);
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * To dismiss dialog link media
     */
    private void dismissDialog(View v) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * To dismiss dialog link media and stop service running
     */
    private void stopServiceAndPlayVoice(int position, View v) {
        Dialog_CustomeInst.dismiss();
        // Checks again because the service may have stopped while the dialog was open; in that
        // case only the dismiss happens.
        if (isMyServiceRunning(PlayerServiceSokhtejet.class)) {
            Intent serviceIntent = new Intent(contInst, PlayerServiceSokhtejet.class);
            // Sends the stop action to the player service through startService, then launches the
            // voice player with the new link.
            serviceIntent.setAction("garvidor.company.training.component.action.stopservicep");
            contInst.startService(serviceIntent);
            Intent pendingIntent = new Intent(contInst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + list_info.get(position).getFile().getPath());
            contInst.startActivity(pendingIntent);
        }
    }

    private void dismissDialogNotNow(View v) {
        Dialog_CustomeInst.dismiss();
    }

    private void dismissDialogAndOpenLogin(View v) {
        Dialog_CustomeInst.dismiss();
        Intent s = new Intent(contInst, Act_Login.class);
        contInst.startActivity(s);

    }


    /**
     * Looks up each child view once when the holder is created, so binds reuse the stored
     * references.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public  TextView               timeText;
        public  View                   cardView;
        public  TextView               messageText;
        public  TextView               containerText;
        public  TextView               fileTypeText;
        public  TextView               fileTimeText;
        public  TextView               nameText;
        public  TextView               playText;
        public  ImageView              imageView;
        public  TextView               titleImage;
        public  ImageView              userImage;
        public  ConstraintLayout       bottomView;
        public  ConstraintLayout       likeLayout;
        /**
         * Keeps the adapter listener as it was when this holder was created.
         */
        public final OnclickListener   clickListener;
        public  ImageView              iconImage;

        public ItemViewHolder(@NonNull View itemView, OnclickListener clickListener) {
            super(itemView);
            _bindViews(itemView);
            this.clickListener = clickListener;

        }

        private void _bindViews(View view) {
            this.cardView = view.findViewById(R.id.cvItem);
            this.userImage = view.findViewById(R.id.ivUser);
            this.nameText = view.findViewById(R.id.tvName);
            this.messageText = view.findViewById(R.id.tvText);
            this.fileTypeText = view.findViewById(R.id.tvTypeFile);
            this.fileTimeText = view.findViewById(R.id.tvTimeFile);
            this.iconImage = view.findViewById(R.id.ivIcon);
            this.playText = view.findViewById(R.id.tvPlay);
            this.timeText = view.findViewById(R.id.tvTime);
            this.imageView = view.findViewById(R.id.ivImage);
            this.titleImage = view.findViewById(R.id.tvTitleImage);
            this.bottomView = view.findViewById(R.id.clBottomView);
            this.containerText = view.findViewById(R.id.tvContainer);
            this.likeLayout = view.findViewById(R.id.rllike);
        }
    }

    public void clear() {
        // Empties the list object given to setData, which the caller also holds, and does not
        // notify the adapter, so the caller must refresh it afterwards.
        list_info.clear();
    }

    public List<Obj_Message> getData() {
        return list_info;
    }

    public void setData(List<Obj_Message> data) {
        // Keeps the given list by reference, so outside changes to it show up in later binds and
        // counts.
        this.list_info = data;
    }

    @Override
    public int getItemCount() {
        return list_info.size();
    }

    public interface OnclickListener {
        /**
         * Like callback carrying the row position, the backing list, and the like-count and
         * loading views to update.
         */
        void OnclickLike(int position, List<Obj_Message> list_info, TextView likeCounT, AVLoadingIndicatorView avLoadingIndicator);
    }

}

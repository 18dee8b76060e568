/*
 * Binds a list of forum messages to RecyclerView rows, filling each row with the author avatar and
 * name, category, date, title, description, counts, vote highlight, pin icon, rejection reason,
 * status label and a nested horizontal list of tags. The caller must hand over the list with
 * setData before the RecyclerView asks for the item count, because the constructor leaves it
 * unset. Shared preferences supply the avatar URL prefix and a config list that can hide tags for
 * every row. Tapping a row starts Act_ForumSingle with that message's uuid.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Forum_List extends RecyclerView.Adapter<Adapter_Forum_List.ItemViewHolder> {
    /**
     * Stored by reference in setData, so clear() and getData() act on the caller's own list
     * object.
     */
    private List<Obj_Message> listinfo;
    private Context continst;
    private ClsSharedPreference sharedPreference;
    /**
     * Reassigned on every bind, so these two fields only hold the tag adapter and tag list of the
     * most recently bound row; each row's tag RecyclerView keeps its own instance.
     */
    private Adapter_Carets adapter_carets;
    private ArrayList<Obj_Carets> carets;
    private String address_id;
    private int lastCheckedPos;
    private RadioButton lastChecked;
    /**
     * Applied to the created_at string before it is shown.
     */
    public final Number_Formater_Aln numberFormater;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView userImage;
        public TextView nameText, likeCountText,dislikeCountText, createdTimeText, titleText, descriptionText, reasonText, viewCountText, replyCountText, categoryText,statusText;
        public RecyclerView tagsRecycler;
        public View listDivider,pinIcon;
        public View backgroundLayout;

        public ItemViewHolder(View v) {
            super(v);
            // An exception while looking up views is printed and swallowed, so the holder is still
            // created.
            try {
                _bindViews(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View v) {
            userImage = v.findViewById(R.id.iv_user);
            tagsRecycler = v.findViewById(R.id.rv_list);
            nameText = v.findViewById(R.id.tv_name);
            likeCountText = v.findViewById(R.id.tv_count_like);
            dislikeCountText = v.findViewById(R.id.tv_count_dislike);
            createdTimeText = v.findViewById(R.id.tv_created_time);
            titleText = v.findViewById(R.id.tv_title);
            descriptionText = v.findViewById(R.id.tv_desc);
            reasonText = v.findViewById(R.id.tvReason);
            viewCountText = v.findViewById(R.id.tv_count_view);
            replyCountText = v.findViewById(R.id.tv_count_reply);
            categoryText = v.findViewById(R.id.tv_category);
            listDivider = v.findViewById(R.id.v_list);
            pinIcon = v.findViewById(R.id.ivPin);
            backgroundLayout = v.findViewById(R.id.constraintLayout10);
            statusText = v.findViewById(R.id.tvStatus);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_forum_all, viewGroup, false);
        return new ItemViewHolder(v);
    }

    /**
     * listinfo stays null here; getItemCount and onBindViewHolder need setData to have run first.
     */
    public Adapter_Forum_List(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
        numberFormater = new Number_Formater_Aln();
    }

    /**
     * Only the uuid is passed, under the "message_uuid" extra key.
     */
    private void openForumSingle(int pos,View view) {
        Intent intent = new Intent(continst,Act_ForumSingle.class);
        intent.putExtra("message_uuid",listinfo.get(pos).getUuid());
        continst.startActivity(intent);
    }

    /**
     * Empties the list without notifying the RecyclerView, so the caller must call a notify method
     * afterwards.
     */
    public void clear() {
        listinfo.clear();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Sizes the avatar before Glide loads into it.
        setsize(holder);

        // This visibility can still be overridden further down by the first config entry.
        if (listinfo.get(position).getTags().size() > 0){
            holder.tagsRecycler.setVisibility(View.VISIBLE);
            holder.listDivider.setVisibility(View.VISIBLE);
        }else{
            holder.tagsRecycler.setVisibility(View.GONE);
            holder.listDivider.setVisibility(View.GONE);
        }

        if (listinfo.get(position).isPin()){
            holder.pinIcon.setVisibility(View.VISIBLE);
        }else{
            holder.pinIcon.setVisibility(View.GONE);
        }

        // Only the exact string "user" gets the plain border; any other author type gets the
        // active border.
        if (listinfo.get(position).getAuthor_type().equals("user")){
            holder.backgroundLayout.setBackground(continst.getResources().getDrawable(R.drawable.border_shadow_radius));
        }else{
            holder.backgroundLayout.setBackground(continst.getResources().getDrawable(R.drawable.border_shadow_radius_active));
        }

        // A fresh tag adapter and a copy of the message's tags are built on every bind, so a
        // recycled row never shows the previous message's tags.
        adapter_carets = new Adapter_Carets(continst,"file");
        carets = new ArrayList<>();
        holder.tagsRecycler.setHasFixedSize(true);
        holder.tagsRecycler.setNestedScrollingEnabled(true);
        holder.tagsRecycler.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, RecyclerView.HORIZONTAL, false));
        // Holders are reused, so the decoration is added only when none is present; adding it on
        // every bind would stack the spacing again each time.
        if (holder.tagsRecycler.getItemDecorationCount() == 0) holder.tagsRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));
        carets.addAll(listinfo.get(position).getTags());
        adapter_carets.setData(carets);
        holder.tagsRecycler.setAdapter(adapter_carets);

        // The click lambda captures the position used for this bind.
        holder.itemView.setOnClickListener(view -> openForumSingle(position, view));

        // The avatar URL is the file URL prefix from preferences joined directly to the avatar
        // path, shown circle-cropped with a placeholder while it loads.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getUser().getAvatar())
                .placeholder(continst.getResources().getDrawable(R.drawable.ic_user_placeholder))
                .circleCrop()
                .into(holder.userImage);
        holder.nameText.setText(listinfo.get(position).getUser().getName() + " " + listinfo.get(position).getUser().getFamily());
        holder.categoryText.setText(listinfo.get(position).getCategory());

        String str_date = listinfo.get(position).getCreated_at();
        holder.createdTimeText.setText(numberFormater.replaceEngToArb(listinfo.get(position).getCreated_at()) );

        holder.titleText.setText(listinfo.get(position).getTitle());
        holder.descriptionText.setText(listinfo.get(position).getDescription());

        // An empty rejection text hides the reason view; otherwise the view is shown with the
        // text.
        if (listinfo.get(position).getRejection_text().isEmpty()){
            holder.reasonText.setVisibility(View.GONE);
        }else{
            holder.reasonText.setVisibility(View.VISIBLE);
            holder.reasonText.setText(listinfo.get(position).getRejection_text());
        }

        // The view and reply counts get a Persian word appended after the number.
        holder.viewCountText.setText(listinfo.get(position).getSeen_count() + " بار ");
        // Prefixing "" turns the int into a String; passing a bare int to setText would make
        // Android treat it as a string resource id.
        holder.likeCountText.setText( "" + listinfo.get(position).getLikes_count());
        holder.dislikeCountText.setText( ""+ listinfo.get(position).getDisLikes_count());
        holder.replyCountText.setText(listinfo.get(position).getAnswer_count() + " پاسخ ");

        // A vote status of -1 highlights dislike in red, 1 highlights like in green, and any other
        // value leaves both gray. Both views are set in every branch so that a recycled row drops
        // its old highlight.
        if (listinfo.get(position).getVote_status() == -1){
            holder.dislikeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp,0,0,0);
            holder.dislikeCountText.setTextColor(continst.getResources().getColor(R.color.red_fd5759));
            holder.likeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white,0,0,0);
            holder.likeCountText.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
        }else if (listinfo.get(position).getVote_status() == 1){
            holder.likeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green,0,0,0);
            holder.likeCountText.setTextColor(continst.getResources().getColor(R.color.green_00c617));
            holder.dislikeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike,0,0,0);
            holder.dislikeCountText.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
        }else{
            holder.likeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white,0,0,0);
            holder.likeCountText.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
            holder.dislikeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike,0,0,0);
            holder.dislikeCountText.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
        }

        List<Obj_Configs> listConfigs;
        listConfigs = sharedPreference.getListConfigs();
        // When the first config entry has type 1 and status 0, tags and divider are hidden even if
        // the message has tags; an empty config list would throw here.
        if (listConfigs.get(0).getType() == 1 && listConfigs.get(0).getStatus() ==  0){
            holder.tagsRecycler.setVisibility(View.GONE);
            holder.listDivider.setVisibility(View.GONE);
        }

        // Reset first so that a recycled row does not keep the previous message's status label.
        holder.statusText.setVisibility(View.GONE);

        // Only statuses 3 and 4 show a label, each with its own text and colour; all other values
        // leave it hidden.
        switch (listinfo.get(position).getStatus()){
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
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        // Throws if setData has not been called yet, since listinfo is still null.
        return listinfo.size();
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Makes the avatar square, with each side one eighth of the value from Global.getSizeScreen;
     * for example, 1080 gives 135 on both sides. The integer division rounds down.
     */
    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.userImage.getLayoutParams();
        params.width = Global.getSizeScreen(continst) / 8;
        params.height = Global.getSizeScreen(continst) / 8;
        holder.userImage.setLayoutParams(params);
    }


}

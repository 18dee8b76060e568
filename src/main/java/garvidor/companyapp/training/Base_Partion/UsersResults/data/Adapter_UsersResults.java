/*
 * Shows a list of user results in a RecyclerView. Each row gets a round avatar from Glide, the
 * user's full name, a title that is hidden when empty, a description and a creation time. The list
 * is held by reference: setData stores the caller's list, and clear empties that same list.
 * Tapping a row goes through a DispatchClickListener built with the row position, the number 14
 * and this adapter. The static onItemClick entry point opens Act_ForumSingle for the row's source
 * uuid.
 */
package garvidor.companyapp.training.Base_Partion.UsersResults.data;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.DispatchClickListener;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Adapter_UsersResults extends RecyclerView.Adapter<Adapter_UsersResults.ItemViewHolder> {
    /**
     * Null until setData is called, so setData must run before the RecyclerView asks for
     * getItemCount or binds a row.
     */
    private List<Obj_UserResult> listinfo;
    private Context context;
    private ClsSharedPreference sharedPreference;
    private String price;

    public Adapter_UsersResults(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // setSize has an empty body, so this call changes nothing unless a subclass overrides it.
        setSize(holder);
        // The URL is the stored base file URL and the avatar path joined with no separator added.
        // The placeholder shows while loading and on failure, and dontAnimate skips the fade so a
        // recycled row does not flash.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getUser().getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .placeholder(R.drawable.ic_user_placeholder)
                .dontAnimate()
                .into(holder.ivUser);


        holder.tvName.setText(listinfo.get(position).getUser().getFull_name());
        holder.tvTitle.setText(listinfo.get(position).getTitle());
        // Requires a non-null title: an empty string collapses the view with GONE, so the
        // description moves up instead of leaving a blank gap.
        holder.tvTitle.setVisibility(listinfo.get(position).getTitle().length() > 0 ? View.VISIBLE : View.GONE);

        holder.tvDesc.setText(listinfo.get(position).getDescription());

        holder.tvCreatedTime.setText(listinfo.get(position).getCreated_at());

        // A new listener is made on each bind and captures the position at bind time, so the tap
        // uses the index of that bind.
        holder.llItem.setOnClickListener(new DispatchClickListener(position, 14, this));

    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        int layoutId = R.layout.item_usersresults;

        View v = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ItemViewHolder(v);

    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvTitle;
        public TextView tvDesc;
        public View llItem;
        public ImageView ivUser;
        public TextView tvCreatedTime;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            _bindViews(itemView);

        }

        private void _bindViews(View v) {
            ivUser = v.findViewById(R.id.iv_user);
            tvCreatedTime = v.findViewById(R.id.tv_created_time);
            tvName = v.findViewById(R.id.tv_name);
            tvTitle = v.findViewById(R.id.tv_title);
            tvDesc = v.findViewById(R.id.tv_desc);
            llItem = v.findViewById(R.id.llItem);
        }
    }

    /**
     * Passes the uuid of the row's source under the "message_uuid" extra, using the adapter's
     * context to start the activity.
     */
    private void openForumSingle(int position, View v) {
        Intent intent = new Intent(context, Act_ForumSingle.class);
        intent.putExtra("message_uuid", listinfo.get(position).getSource().getUuid());
        context.startActivity(intent);
    }

    /**
     * Empties the shared list without notifying the RecyclerView, so the caller must call a notify
     * method afterwards.
     */
    public void clear() {
        listinfo.clear();
    }

    public void setSize(ItemViewHolder holder) {
    }

    public List<Obj_UserResult> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Keeps the given list itself and sends no notification, so a redraw is the caller's job.
     */
    public void setData(List<Obj_UserResult> Listinfo) {
        this.listinfo = Listinfo;
    }

    /**
     * Static bridge that lets outside code open the forum screen for a position of a given
     * adapter.
     */
    public static void onItemClick(Adapter_UsersResults adapter, int position, View v) {
        adapter.openForumSingle(position, v);
    }
}

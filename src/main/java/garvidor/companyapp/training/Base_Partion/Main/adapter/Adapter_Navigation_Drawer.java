/*
 * Draws each drawer group and rebuilds its entry rows from scratch inside ll_sub_items on every
 * bind. Expanded state lives on the Obj_Navigation_Drawer_Item itself, not in the holder. A header
 * tap flips that flag and requests a rebind of the same position, which clears and re-inflates the
 * entries and sets their visibility from the flag. Titles go to the listener given through
 * setListener, which must be set before the first tap reaches a handler.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.R;

/**
 * The drawer of the home page: one row per group, with the group's entries listed under its
 * header while the group is expanded. A gone group takes no space. Taps are reported by title: an
 * entry reports its own title, and a group without entries (sign out) reports the group title;
 * the header of a group with entries expands or collapses it.
 */
public class Adapter_Navigation_Drawer extends RecyclerView.Adapter<Adapter_Navigation_Drawer.ViewHolder> {
    private Context context;
    private List<Obj_Navigation_Drawer_Item> listinfo;
    /**
     * Receives the title of whatever was tapped; it is read at tap time, not at bind time.
     */
    private OnclickListener listener;

    public interface OnclickListener {
        void OnclickListener(String title);
    }

    public Adapter_Navigation_Drawer(Context context) {
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View header;
        public ImageView icon;
        public TextView title;
        public LinearLayout subItems;

        public ViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews(View view) {
            header = view.findViewById(R.id.ll_header);
            icon = view.findViewById(R.id.iv_icon);
            title = view.findViewById(R.id.tv_title);
            subItems = view.findViewById(R.id.ll_sub_items);
        }
    }

    public void setData(List<Obj_Navigation_Drawer_Item> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Navigation_Drawer_Item> getData() {
        return listinfo;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_navigation_drawer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Navigation_Drawer_Item item = listinfo.get(position);
        if (item.isGone()) {
            holder.itemView.setVisibility(View.GONE);
            // Both GONE and zero-size layout params are set so that the row leaves no gap in the
            // list.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return;
        }
        // Both are reset because a recycled holder may last have shown a gone group and still
        // carry GONE and 0 by 0 params.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.icon.setImageResource(item.getIcone());
        holder.title.setText(item.getTitle());

        // Cleared first because a recycled holder may hold another group's entries. The rebind
        // after an expand toggle would otherwise add the same entries a second time.
        holder.subItems.removeAllViews();
        List<Obj_SubItem_NavigationDrawer> subs = item.getSubItems();
        if (subs == null || subs.isEmpty()) {
            holder.subItems.setVisibility(View.GONE);
            // A group without entries has no expand behaviour; its header reports the group's own
            // title.
            holder.header.setOnClickListener(v -> listener.OnclickListener(item.getTitle()));
            return;
        }
        for (Obj_SubItem_NavigationDrawer sub : subs) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_navigation_drawer_sub, holder.subItems, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(sub.getTitle());
            TextView content = row.findViewById(R.id.tv_content);
            // Both null and empty content hide the extra text, so an entry with content "3" shows
            // it and one with null shows only the title.
            if (sub.getContent() != null && !sub.getContent().equals("")) {
                content.setText(sub.getContent());
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }
            row.setOnClickListener(v -> listener.OnclickListener(sub.getTitle()));
            holder.subItems.addView(row);
        }
        // Read from the item's stored flag, so a group stays expanded or collapsed across
        // scrolling and rebinding.
        holder.subItems.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
        holder.header.setOnClickListener(v -> {
            item.setExpand(!item.isExpand());
            // Uses the position captured at bind time. The rebind runs this method again for that
            // position, which clears and rebuilds the entries with the new visibility.
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
}

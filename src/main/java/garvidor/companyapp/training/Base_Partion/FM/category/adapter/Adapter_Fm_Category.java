/*
 * Shows a list of FM categories as rows with a title and an icon loaded by Glide, and reports row,
 * edit and delete taps to one onClickListener. The caller must supply the list with setData and
 * the listener with setListener before rows are bound or tapped, because binding, counting and
 * clicks read both without checks. Each bind resets the row's controls and then shows edit and
 * delete only for categories that have a user id. While a category is marked as deleting, a
 * progress view takes the delete button's place.
 */
package garvidor.companyapp.training.Base_Partion.FM.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.FM.models.ObjFmCategory;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Adapter_Fm_Category extends RecyclerView.Adapter<Adapter_Fm_Category.ItemViewHolder> {
    private Context continst;
    /**
     * Null until setData is called; getItemCount, clear and every bind dereference it, so the list
     * must be set before the adapter is attached.
     */
    private List<ObjFmCategory> listinfo;

    public Adapter_Fm_Category(Context continst) {
        this.continst = continst;
        // Supplies the base file URL that is put in front of each category's icon path when the
        // icon loads.
        sharedPreference = new ClsSharedPreference(continst);
    }

    /**
     * Empties the caller's own list, because setData keeps that reference. No change notification
     * is sent, so the caller must refresh the RecyclerView.
     */
    public void clear() {
        listinfo.clear();
    }
    public List<ObjFmCategory> getData() {
        return listinfo;
    }
    /**
     * Stores the given list itself, not a copy. It does not notify the RecyclerView of any change.
     */
    public void setData(List<ObjFmCategory> l) {
        this.listinfo = l;
    }
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    private onClickListener listener;
    private ClsSharedPreference sharedPreference;

    public interface onClickListener {
        void onItemClick(ObjFmCategory obj, int i);
        void onItemClickEdit(ObjFmCategory obj, int i);
        void onItemClickDelete(ObjFmCategory obj, int i);
    }

    @Override
    public Adapter_Fm_Category.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fm_category, parent, false);
        return new Adapter_Fm_Category.ItemViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(final Adapter_Fm_Category.ItemViewHolder holder, final int position) {
        // Holders are recycled, so all optional controls are hidden first. Otherwise a row without
        // a user id could keep the edit and delete buttons of the row that last used this holder.
        holder.loadingDelete.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(View.GONE);
        holder.editButton.setVisibility(View.GONE);


        holder.titleView.setText(""+listinfo.get(position).getTitle());
        // Only categories with a user id get edit and delete. Other rows show just the title and
        // icon and respond only to the row tap.
        if (listinfo.get(position).getUserId()!=null) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.editButton.setVisibility(View.VISIBLE);
            // The lambdas capture the position passed to this bind. On a tap, the item at that
            // index in listinfo is looked up again.
            holder.deleteButton.setOnClickListener(v -> onDeleteClick(position, v));
            holder.editButton.setOnClickListener(v -> onEditClick(position, v));

            // While a delete is running for this item, the progress view replaces the delete
            // button. Edit stays visible.
            if (listinfo.get(position).isDeleteLoading()){
                holder.loadingDelete.setVisibility(View.VISIBLE);
                holder.deleteButton.setVisibility(View.GONE);
            }else{
                holder.loadingDelete.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
        }

        holder.itemLayout.setOnClickListener(v -> onItemSelected(position, v));

        Glide.with(continst)
                .load(sharedPreference.get_file_url()+ listinfo.get(position).getIconPath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iconView);

    }
    /**
     * The listener is called without a null check, so setListener must run before any row can be
     * tapped.
     */
    private void onDeleteClick(int position, View v){
        listener.onItemClickDelete(listinfo.get(position), position);
    }
    private void onEditClick(int position, View v){
        listener.onItemClickEdit(listinfo.get(position), position);
    }
    private void onItemSelected(int position, View v){
        listener.onItemClick(listinfo.get(position), position);
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private onClickListener listener;

        public ImageView deleteButton, editButton, iconView;
        public View loadingDelete, itemLayout;
        public TextView titleView;

        /**
         * The listener passed here is kept on the holder, but the click handlers above go through
         * the adapter's own listener.
         */
        public ItemViewHolder(View itemView, onClickListener listener) {
            super(itemView);
            // If a view lookup or cast throws, the stack trace is printed and the remaining view
            // fields stay null.
            try {
                _bindViews(itemView);
                this.listener = listener;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View view) {
            deleteButton = (ImageView) view.findViewById(R.id.ivDelete);
            editButton = (ImageView) view.findViewById(R.id.ivEdit);
            iconView = (ImageView) view.findViewById(R.id.ivIcon);
            titleView = (TextView) view.findViewById(R.id.tvCategory);

            itemLayout = (View) view.findViewById(R.id.llItem);
            loadingDelete = (View) view.findViewById(R.id.loadingDelete);

        }
    }
}

/*
 * RecyclerView adapter that shows one clickable icon image per category. Each image is loaded with
 * Glide from a base file URL read from shared preferences, joined to the item's icon path. setData
 * and setListener must both be called before the list is used. setData keeps the caller's list
 * itself rather than a copy. A tap on an icon reports that item and its position to the listener.
 */
package garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate.popupIcons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.FM.models.ObjFmCategory;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Adapter_Fm_Icons extends RecyclerView.Adapter<Adapter_Fm_Icons.ItemViewHolder> {

   /**
    * Must be set through setData before the adapter is attached, because getItemCount reads it
    * directly.
    */
   private List<ObjFmCategory> listinfo;
   private Context continst;
   private onClickListener listener;
   private ClsSharedPreference sh;


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fm_select_icon, parent, false);
        return new ItemViewHolder(view, listener);
    }

    public Adapter_Fm_Icons(Context continst) {
        this.continst = continst;
        sh = new ClsSharedPreference(continst);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // The click handler is set again on every bind because holders are recycled, so it always
        // captures the position being shown now.
        holder.icon.setOnClickListener(v -> dispatchItemClick(position, v));

        // The URL is plain string concatenation of the stored base and the icon path. ALL caches
        // both the source image and the resized image. dontAnimate stops recycled cells from
        // fading in.
        Glide.with(continst)
                .load(sh.get_file_url() + listinfo.get(position).getIconPath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.icon);
    }

    private void dispatchItemClick(int position, View view) {
        // Throws if no listener was set before the first tap.
        listener.onItemClick(listinfo.get(position), position);
    }


    public interface onClickListener {
        void onItemClick(ObjFmCategory item, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        private onClickListener listener;

        public ItemViewHolder(@NonNull View itemView, onClickListener listener) {
            super(itemView);
            try {
                _bindViews(itemView);
                this.listener = listener;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View itemView) {
            icon = itemView.findViewById(R.id.ivIcon);
        }
    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }



    /**
     * Empties the same list the caller passed in. It sends no change notification itself.
     */
    public void clear() {
        listinfo.clear();
    }
    public List<ObjFmCategory> getData() {
        return listinfo;
    }

    /**
     * Sends no change notification, so set the data before attaching the adapter or refresh the
     * adapter afterwards.
     */
    public void setData(List<ObjFmCategory> listinfo) {
        this.listinfo = listinfo;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Shows forum categories as rows with a title and a rounded image loaded from the file base URL
 * held in shared preferences. A tap on a row goes to DispatchClickListener and then to
 * onItemClicked, which reports the category, its uuid, its title and its position to the host's
 * onClickListener. The data and the listener come from setters, so both must be set before the
 * list is laid out.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.DispatchClickListener;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Adapter_category extends RecyclerView.Adapter<Adapter_category.ItemViewHolder> {

    private Context context;
    private List<Obj_Category> items;
    private onClickListener listener;
    private ClsSharedPreference sharedPreference;
    private String address_id;

    // Entry point used by DispatchClickListener
    public static void onItemClicked(Adapter_category adapter, int position, View v) {
        adapter.notifyItemClick(position, v);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ConstraintLayout rootLayout;
        public ImageView image;
        /**
         * Stored on the holder, but notifyItemClick uses the adapter's own listener field.
         */
        private onClickListener listener;

        public ItemViewHolder(@NonNull View itemView, onClickListener listener) {
            super(itemView);
            // Any exception while looking up views is printed and swallowed, so the holder can
            // still be built with null fields.
            try {
                _bindViews(itemView);
                this.listener = listener;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void _bindViews(View rootView) {

            title = rootView.findViewById(R.id.tv_title);
            rootLayout = rootView.findViewById(R.id.cl_root);
            image = rootView.findViewById(R.id.img);

        }


    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_forum, parent, false);
        return new ItemViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        // FitCenter runs first and RoundedCorners(20) then rounds the fitted image with a radius
        // of 20 pixels.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + items.get(position).getImage())
                .apply(new RequestOptions().transform(new FitCenter(), new RoundedCorners(20)))
                .dontAnimate()
                .placeholder(R.drawable.ic_placeholder_cat)
                .into(holder.image);

        // A new dispatcher is made on each bind so it carries the current position; kind 8 is the
        // code it receives for this adapter.
        holder.rootLayout.setOnClickListener(new DispatchClickListener(position, 8, this));
    }

    private void notifyItemClick(int position, View v) {
        // The uuid goes in as sub_cat and the title as cat_name.
        listener.onItemClick(items.get(position), items.get(position).getUuid(), items.get(position).getTitle(),position);
    }

    public Adapter_category(Context context, ClsSharedPreference sharedPreference) {
        this.sharedPreference = sharedPreference;
        this.context = context;

    }

    public void clear() {
        // Empties the shared list in place without notifying; the caller must notify, and the list
        // must already be set.
        items.clear();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Obj_Category> getData() {

        return items;
    }

    public void setData(List<Obj_Category> data) {
        // Keeps the caller's list itself and does not notify the adapter.
        this.items = data;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onItemClick(Obj_Category product, String sub_cat, String cat_name,int position);
    }

}

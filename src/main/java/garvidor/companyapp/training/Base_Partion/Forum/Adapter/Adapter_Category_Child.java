/*
 * Binds each Obj_Category's title into an inflated row and reports a tapped row's category to the
 * listener. Each bind attaches a DispatchClickListener carrying that row's position; the click
 * comes back through the static onItemClick, which looks the category up in items and hands it to
 * listener. The list is kept by reference, not copied.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.DispatchClickListener;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.R;

/**
 * Title rows of forum categories for the category picker (Dialog_SelectCategory). setData and
 * setListener must run before the adapter is attached and before the first click.
 */
public class Adapter_Category_Child extends RecyclerView.Adapter<Adapter_Category_Child.ItemViewHolder> {

    private Context context;
    /**
     * Read at click time by onItemClick, so it must still match the positions captured when rows
     * were bound.
     */
    private List<Obj_Category> items;
    private onClickListener listener;

    // Entry point used by DispatchClickListener
    public static void onItemClick(Adapter_Category_Child adapter, int position, View v) {
        // Example: a row bound at position 2 reports items.get(2) as the list stands at click
        // time, not at bind time.
        adapter.listener.onItemClick(adapter.items.get(position));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    public Adapter_Category_Child(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached; RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_child, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        // Kind 6 of DispatchClickListener comes back through onItemClick with the bind-time
        // position.
        holder.itemView.setOnClickListener(new DispatchClickListener(position, 6, this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<Obj_Category> data) {
        this.items = data;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onItemClick(Obj_Category item);
    }
}

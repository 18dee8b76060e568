/*
 * Binds ready-answer titles in a list. Each row's click goes through a DispatchClickListener built
 * with the row position, kind 4 and this adapter, and comes back to the static onItemClick.
 * onItemClick looks up the item at that position and hands its title to the listener. setData
 * keeps the caller's list by reference and does not notify.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ReadyAnswer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.DispatchClickListener;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_ReadyAnswer;
import garvidor.companyapp.training.R;

/**
 * Rows of ready answers. A tapped row hands its text to the listener. setData and setListener
 * must run before the adapter is attached and before the first click.
 */
public class Adapter_ReadyAnswer extends RecyclerView.Adapter<Adapter_ReadyAnswer.ItemViewHolder> {

    private Context context;
    /**
     * Null until setData runs, and getItemCount and binding both read it.
     */
    private List<Obj_ReadyAnswer> items;
    /**
     * A single listener is shared by all rows.
     */
    private onClickListener listener;

    // Entry point used by DispatchClickListener
    public static void onItemClick(Adapter_ReadyAnswer adapter, int position, View v) {
        // The title is read from items at click time using the position captured at bind. If the
        // list changed without a rebind, this can return another item's title or go out of range.
        adapter.listener.onItemClick(adapter.items.get(position).getTitle());
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    public Adapter_ReadyAnswer(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ready_answer, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Shows the same title that a click would send.
        holder.title.setText(items.get(position).getTitle());
        // Kind 4 of DispatchClickListener comes back through onItemClick with the bind-time
        // position.
        holder.itemView.setOnClickListener(new DispatchClickListener(position, 4, this));
    }

    @Override
    public int getItemCount() {
        // Throws if setData has not run, because items is still null.
        return items.size();
    }

    public void setData(List<Obj_ReadyAnswer> data) {
        // Only stores the reference. A change after the adapter is attached needs a notify call
        // from the caller.
        this.items = data;
    }

    public void setListener(onClickListener listener) {
        // Replaces any earlier listener, and the next click goes to the new one.
        this.listener = listener;
    }

    public interface onClickListener {
        void onItemClick(String item);
    }
}

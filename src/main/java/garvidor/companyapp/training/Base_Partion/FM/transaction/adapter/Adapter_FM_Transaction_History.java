/*
 * Shows ObjFmTransactionHistory items in a RecyclerView, one row each with category title,
 * formatted amount, date, icon and edit and delete buttons. The list from setData is read directly
 * on every bind, so changes to it, such as a delete-loading flag, appear once the caller notifies
 * the adapter. Edit and delete taps go to the onClickListener from setListener, with the item and
 * its position.
 */
package garvidor.companyapp.training.Base_Partion.FM.transaction.adapter;

import CustomView.TextImageView;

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

import garvidor.companyapp.training.Base_Partion.FM.models.ObjFmTransactionHistory;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_FM_Transaction_History extends RecyclerView.Adapter<Adapter_FM_Transaction_History.ItemViewHolder> {

    private Context context;
    /**
     * Null until setData is called; getItemCount, clear and binding all read it without a check,
     * so setData must come before the adapter is attached.
     */
    private List<ObjFmTransactionHistory> listinfo;
    private ClsSharedPreference sharedPreference;
    private Number_Formater_Aln Formater;

    private Adapter_FM_Transaction_History.onClickListener listener;

    public Adapter_FM_Transaction_History(Context ctx) {
        context = ctx;
        sharedPreference = new ClsSharedPreference(context);
        Formater = new Number_Formater_Aln();
    }

    public interface onClickListener {
        void onItemClickDelete(ObjFmTransactionHistory item, int position);
        void onItemClickEdit(ObjFmTransactionHistory item, int position);
    }

    public void clear() {
        // Empties the very list passed to setData, since the adapter keeps that reference rather
        // than a copy, and does not notify the RecyclerView itself.
        listinfo.clear();
    }

    @NonNull
    @Override
    public Adapter_FM_Transaction_History.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fm_transaction_history, parent, false);
        return new Adapter_FM_Transaction_History.ItemViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_FM_Transaction_History.ItemViewHolder holder, final int position) {
        holder.titleView.setText(listinfo.get(position).getCategoryTitle());
        try {
            // If formatting the amount throws, the raw amount is shown instead, so a bad value
            // never stops the row from binding.
            holder.priceView.setText(""+ Formater.GetMoneyFormat(listinfo.get(position).getAmount()));
        }catch (Exception e){
            holder.priceView.setText(""+ listinfo.get(position).getAmount());
        }
        holder.dateView.setText(listinfo.get(position).getDate());

        holder.deleteButton.setVisibility(View.VISIBLE);
        holder.deleteButton.setOnClickListener(view -> handleDeleteClick(position, view));

        // Both branches set both views because holders are recycled; a row flagged as deleting
        // shows the loading view in place of the delete button, and clearing the flag brings the
        // button back on the next bind.
        if (listinfo.get(position).isDeleteLoading()){
            holder.deleteLoadingView.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
        }else{
            holder.deleteLoadingView.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        holder.editButton.setVisibility(View.VISIBLE);
        holder.editButton.setOnClickListener(view -> handleEditClick(position, view));


        // The icon URL is the stored file URL prefix joined with the icon path; ALL caches both
        // the downloaded and the resized image on disk, and dontAnimate skips the fade when a
        // recycled row gets a new image.
        Glide.with(context).load(sharedPreference.get_file_url() + listinfo.get(position).getCategoryIcon().getIconPath()).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.iconView);
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<ObjFmTransactionHistory> listinfo) {
        this.listinfo = listinfo;
    }
    public List<ObjFmTransactionHistory> getData() {
        return this.listinfo;
    }
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextImageView titleView, priceView,dateView;
        public ImageView iconView, deleteButton, editButton;
        public View deleteLoadingView;
        private onClickListener listener;

        public ItemViewHolder(View itemView, onClickListener listener) {
            super(itemView);
            // If binding the views throws, the error is printed and the holder is still created,
            // with its fields left unset.
            try {
                _bindViews(itemView);
                this.listener = listener;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View itemView) {
            titleView = itemView.findViewById(R.id.tvText);
            priceView = itemView.findViewById(R.id.tvPrice);
            dateView = itemView.findViewById(R.id.tvDate);
            deleteLoadingView = itemView.findViewById(R.id.loadingDelete);
            deleteButton = itemView.findViewById(R.id.ivDelete);
            iconView = itemView.findViewById(R.id.ivIcon);
            editButton = itemView.findViewById(R.id.ivEdit);
        }
    }

    private void handleDeleteClick(int position, View view) {
        // The position was captured when the row was bound and is used to read the item at click
        // time; setListener must have been called before any tap.
        this.listener.onItemClickDelete(listinfo.get(position), position);
    }
    private void handleEditClick(int position, View view) {
        this.listener.onItemClickEdit(listinfo.get(position), position);
    }

}

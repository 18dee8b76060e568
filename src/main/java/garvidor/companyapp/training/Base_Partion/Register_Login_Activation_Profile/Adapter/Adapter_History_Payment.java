/*
 * Backs a RecyclerView table of wallet payment history. onCreateViewHolder inflates
 * item_table_mypayment and caches its five TextViews in ItemViewHolder. onBindViewHolder fills
 * them from the Obj_History_Wallet at the same position, formatting the price and a row number
 * through Number_Formater_Aln. The list starts empty and is swapped through setData.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_History_Payment extends RecyclerView.Adapter<Adapter_History_Payment.ItemViewHolder> {
    private Context context;
    private List<Obj_History_Wallet> listinfo;
    private Number_Formater_Aln numberFormater;

    public Adapter_History_Payment(Context context) {
        this.context = context;
        listinfo = new ArrayList<>();
        numberFormater = new Number_Formater_Aln();
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes to it show up in the adapter.
     */
    public List<Obj_History_Wallet> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Keeps the caller's list by reference and calls no notify method itself, so redrawing the
     * rows is left to the caller.
     */
    public void setData(List<Obj_History_Wallet> data) {
        listinfo = data;

    }

    @Override
    public void onBindViewHolder(final Adapter_History_Payment.ItemViewHolder holder, final int position) {
        holder.time.setText(listinfo.get(position).getDate());
        holder.title.setText(listinfo.get(position).getProduct());
        // Appending an empty string turns the authority into text, so setText receives a
        // CharSequence whatever type getAuthority returns.
        holder.trackingCode.setText(listinfo.get(position).getAuthority()+"");
        holder.price.setText(numberFormater.GetMoneyFormat(listinfo.get(position).getPrice()));
        // Row numbers are one-based: position 0 becomes "1", which then goes through
        // replaceEngToArb before it is displayed.
        holder.rowNumber.setText(numberFormater.replaceEngToArb((position+1)+""));
    }


    @Override
    public Adapter_History_Payment.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_table_mypayment, parent, false);
        return new Adapter_History_Payment.ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView rowNumber,title,trackingCode,price,time;


        public ItemViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            rowNumber=(TextView)view.findViewById(R.id.tv_row_item);
            title=(TextView)view.findViewById(R.id.tv_title_item);
            trackingCode=(TextView)view.findViewById(R.id.tv_trackingcode_item);
            price=(TextView)view.findViewById(R.id.tv_price_item);
            time=(TextView)view.findViewById(R.id.tv_time_item);
        }


    }

}

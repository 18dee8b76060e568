/*
 * Shows gift records in a RecyclerView, one item_gift row per Ser_Gift_List.Datum, with date and
 * time, user, amount and product. The list comes through setData rather than the constructor, so
 * setData must run before the RecyclerView asks for the count or binds a row.
 */
package garvidor.companyapp.training.Base_Partion.Gift.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Gift.Model.Ser_Gift_List;
import garvidor.companyapp.training.R;

public class Adapter_Gift_List extends RecyclerView.Adapter< Adapter_Gift_List.ItemViewHolder> {

    private Context context;
    private List<Ser_Gift_List.Datum> listinfo;

    /**
     * Looks up the four text views once per inflated row, so each later bind only sets text.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView nameText;
        public TextView amountText;
        public TextView productText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            _bindViews(itemView);

        }

        private void _bindViews(View convertView) {
            dateText = (TextView) convertView.findViewById(R.id.tvDate);
            nameText = (TextView) convertView.findViewById(R.id.tvName);
            amountText = (TextView) convertView.findViewById(R.id.tvAmount);
            productText = (TextView) convertView.findViewById(R.id.tvProduct);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        // Date and time are joined by a single space into one line, for example a createdAt value
        // followed by a space and the time.
        holder.dateText.setText(listinfo.get(position).getCreatedAt() + " " + listinfo.get(position).getTime());
        // Concatenating with an empty string turns whatever getUser returns into text, so setText
        // always gets a CharSequence; a null value shows as the text null.
        holder.nameText.setText(""+listinfo.get(position).getUser());
        // The amount is followed by a space and a fixed unit label.
        holder.amountText.setText(listinfo.get(position).getAmount() + " تومان");
        holder.productText.setText(""+listinfo.get(position).getProduct());

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's own layout params apply.
        View itemView = LayoutInflater
                .from(context).inflate(R.layout.item_gift, parent, false);


        return new ItemViewHolder(itemView);
    }

    public Adapter_Gift_List(Context context) {
        this.context = context;
    }

    /**
     * Returns the very list the adapter holds, so changes made through it show on the next bind.
     */
    public List<Ser_Gift_List.Datum> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Only swaps the reference and sends no notify call, so the caller must trigger a refresh, or
     * set the data before attaching, for the change to appear.
     */
    public void setData(List<Ser_Gift_List.Datum> listinfo) {
        this.listinfo = listinfo;
    }
}

/*
 * Binds a list of Country objects to item_country rows, one row per entry, each showing the name
 * and a dial code cut from the country's value. setData swaps the list and refreshes every row;
 * onBindViewHolder sets a fresh click listener per bind that captures that row's Country and
 * position.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;
import garvidor.companyapp.training.R;

/**
 * Rows of the country search dialog. A tap reports the country and its row position to the
 * OnItemCountry listener.
 */
public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.ViewHolder> {

    public interface OnItemCountry {
        void onItemCountry(Country country, int position);
    }

    private final Context context;
    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    private List<Country> list = new ArrayList<>();
    private OnItemCountry listener;

    public CountriesAdapter(Context context, OnItemCountry listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list and redraws all rows.
     */
    public void setData(List<Country> list) {
        // The list is kept by reference, not copied; later changes to it show only after another
        // notify.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Country country = list.get(position);
        holder.nameText.setText(country.getName());
        // Only the first comma-separated part of the value is shown, trimmed and after a plus: a
        // value "44,x" shows as "+44".
        holder.codeText.setText("+" + country.getValue().split(",")[0].trim());
        // position is the row in whatever list was last set, which in SearchableListDialog may be
        // the filtered one.
        holder.itemView.setOnClickListener(view -> listener.onItemCountry(country, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView codeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
            codeText = itemView.findViewById(R.id.tvCode);
        }
    }
}

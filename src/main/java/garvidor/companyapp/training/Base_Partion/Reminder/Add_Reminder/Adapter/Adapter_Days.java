/*
 * Extends ArrayAdapter but routes both getView and getDropDownView through one helper that reuses
 * or inflates the given layout and writes items.get(position) into its text view. The superclass
 * got the same list in the constructor, so its item count and the text read here come from one
 * list.
 */
package garvidor.companyapp.training.Base_Partion.Reminder.Add_Reminder.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import garvidor.companyapp.training.R;

/**
 * Spinner adapter of plain text choices. The closed spinner and every drop-down row use the given
 * layout, which shows the text in txtCitiesProvinces.
 */
public class Adapter_Days extends ArrayAdapter<String> {

    private final List<String> items;
    private final int mResource;
    private final LayoutInflater mInflater;

    public Adapter_Days(@NonNull Context context, int resource, @NonNull List<String> items) {
        super(context, resource, items);
        mInflater = LayoutInflater.from(context);
        this.items = items;
        mResource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        // A view offered for reuse is kept; otherwise mResource is inflated into parent without
        // attaching it, as adapters must.
        View view = convertView != null ? convertView : mInflater.inflate(mResource, parent, false);
        // The layout must contain txtCitiesProvinces, else findViewById returns null and setText
        // fails.
        TextView textView = view.findViewById(R.id.txtCitiesProvinces);
        textView.setText(items.get(position));
        return view;
    }
}

/*
 * Spinner adapter for strings. It builds both the closed view and each dropdown row from the given
 * layout, sets the item text and hides a divider view for the first item.
 */
package garvidor.companyapp.training.Component;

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

public class Adapter_Spinner extends ArrayAdapter<String> {

    private final List<String> items;
    private final int mResource;
    private final LayoutInflater mInflater;
    private final Context mContext;

    /**
     * The list is untyped, so it must hold only strings, or reading an item fails with a class
     * cast error.
     */
    public Adapter_Spinner(@NonNull Context context, int resource, @NonNull List items) {
        super(context, resource, items);

        mInflater = LayoutInflater.from(context);
        mContext = context;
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

    private View createItemView(int position, View convertView, ViewGroup parent){
        // A new view is inflated on every call and convertView is not reused. That is why the
        // divider never needs to be made visible again after being hidden.
        final View view = mInflater.inflate(mResource, parent, false);

        // The layout must contain both txtCitiesProvinces and view1, or these lookups return null.
        TextView textView = view.findViewById(R.id.txtCitiesProvinces);
        View view1= view.findViewById(R.id.view1);
        // Only the first entry loses its divider, for example the top row of the dropdown.
        if (position==0){
            view1.setVisibility(View.GONE);
        }
        textView.setText(items.get(position));

        return view;
    }
}

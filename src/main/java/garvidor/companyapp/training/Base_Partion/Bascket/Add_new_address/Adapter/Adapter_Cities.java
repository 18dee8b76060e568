/*
 * Spinner adapter for cities that draws every row, closed or dropped down, from the same layout
 * resource, so both views of the spinner match. getView and getDropDownView both hand off to bind,
 * which reuses a recycled row or inflates a new one, then writes the item's name.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Obj_Provinces;
import garvidor.companyapp.training.R;

/**
 * Spinner adapter of cities: each row, closed or dropped down, shows the item's name in the
 * txtCitiesProvinces of the given layout.
 */
public class Adapter_Cities extends ArrayAdapter<Obj_Provinces> {
    /**
     * Kept because both row methods are overridden and inflate the layout themselves instead of
     * relying on ArrayAdapter's default rows.
     */
    private final int resource;

    public Adapter_Cities(Context context, int resource, List<Obj_Provinces> list) {
        super(context, resource, list);
        this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    private View bind(int position, View convertView, ViewGroup parent) {
        // attachToRoot is false so the spinner adds the row itself; the layout must contain
        // txtCitiesProvinces or setText below fails on null.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        TextView name = view.findViewById(R.id.txtCitiesProvinces);
        name.setText(getItem(position).getName());
        return view;
    }
}

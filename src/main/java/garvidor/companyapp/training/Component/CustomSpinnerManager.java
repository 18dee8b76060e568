/*
 * Attaches an Adapter_Spinner with the cities and provinces layout to each spinner it is given.
 * Selections are forwarded to one listener, tagged with a number the caller chose for that
 * spinner.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.R;

public class CustomSpinnerManager {

    /**
     * Spinners only build up here and are never removed or read back.
     */
    private List<Spinner> spinners = new ArrayList<>();
    private Context context;
    private OnSpinnerItemSelectedListener listener;

    public CustomSpinnerManager(Context context, OnSpinnerItemSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * position is the caller's tag for this spinner, not a list index. It goes back unchanged with
     * every selection.
     */
    public void addSpinner(Spinner spinner, List<String> items, int position) {
        Adapter_Spinner adapter = new Adapter_Spinner(context, R.layout.spinner_cities_provinces, items);
        spinner.setAdapter(adapter);
        spinners.add(spinner);

        // Android normally fires onItemSelected once after the adapter is set, so the listener may
        // get index 0 without any tap.
        spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position1, long id) {
                if (listener != null) {
                    // For addSpinner(s, ["A","B"], 2), picking B calls the listener with ("B", 1,
                    // 2).
                    listener.onSpinnerItemSelected(items.get(position1), position1, position);
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
    }

}

/*
 * onCreate builds the view: a RecyclerView with a CountriesAdapter over the full list, and a text
 * watcher that builds a new filtered list after every edit and gives it to the same adapter. The
 * dialog is itself the adapter's listener, so a row tap returns to onItemCountry, which maps the
 * country back to its index in the full list before calling onCountryChosen. Filtering never
 * changes the full list.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;
import garvidor.companyapp.training.R;

/**
 * Dialog of SearchableSpinner: the countries with a search box that filters them by name or dial
 * code. Choosing one reports its position in the full list and closes the dialog.
 */
public class SearchableListDialog extends AppCompatDialog implements CountriesAdapter.OnItemCountry {

    public interface OnCountryChosen {
        void onCountryChosen(int position);
    }

    /**
     * filter reads from this list and indexOf maps back into it; SearchableSpinner passes its
     * adapter's data, so the index reported matches that adapter's positions.
     */
    private final List<Country> countries;
    private final OnCountryChosen onCountryChosen;
    private CountriesAdapter adapter;

    public SearchableListDialog(Context context, List<Country> countries, OnCountryChosen onCountryChosen) {
        super(context);
        this.countries = countries;
        this.onCountryChosen = onCountryChosen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_searchable_list);
        EditText searchEdit = findViewById(R.id.etSearch);
        RecyclerView recyclerView = findViewById(R.id.rvList);
        adapter = new CountriesAdapter(getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setData(countries);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed; an empty string matches every country because contains("")
                // is true, so clearing the box restores the full list.
                filter(s.toString().trim());
            }
        });
    }

    private void filter(String text) {
        List<Country> filtered = new ArrayList<>();
        for (Country country : countries) {
            // Names match ignoring case; the code check drops every plus from the search text and
            // looks for it in the untrimmed first comma part of the value, so "+9" becomes "9" and
            // matches any code containing 9.
            if (country.getName().toLowerCase().contains(text.toLowerCase())
                    || country.getValue().split(",")[0].contains(text.replace("+", "")))
                filtered.add(country);
        }
        adapter.setData(filtered);
    }

    /**
     * Feeds a choice to the dialog as if its row had been tapped.
     */
    public static void onCountrySelected(SearchableListDialog dialog, Country country, int position) {
        dialog.onItemCountry(country, position);
    }

    /**
     * position is the row in the filtered list; the full list's position is looked up.
     */
    @Override
    public void onItemCountry(Country country, int position) {
        // The filtered list holds the same Country objects as the full one, so indexOf finds them:
        // tapping row 0 after filtering down to the country at full index 42 reports 42. A country
        // not in the list gives -1.
        onCountryChosen.onCountryChosen(countries.indexOf(country));
        dismiss();
    }
}

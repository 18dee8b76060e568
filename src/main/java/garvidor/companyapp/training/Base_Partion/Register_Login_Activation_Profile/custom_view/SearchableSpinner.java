package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.CountriesListAdapter;

/**
 * Country spinner that opens a searchable dialog instead of the drop-down list. Its adapter must
 * be a CountriesListAdapter; the chosen country becomes the selection, which reports it to the
 * OnItemSelectedListener as usual.
 */
public class SearchableSpinner extends AppCompatSpinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        CountriesListAdapter adapter = (CountriesListAdapter) getAdapter();
        new SearchableListDialog(getContext(), adapter.getData(), this::setSelection).show();
        return true;
    }
}

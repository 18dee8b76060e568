package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;
import garvidor.companyapp.training.R;

/**
 * Country list of the phone number spinners. Each Country's value is a CountryCodes entry, "dial
 * code,region" (e.g. "98,IR"); a row shows the country name and "+" and the dial code.
 */
public class CountriesListAdapter extends BaseAdapter implements SpinnerAdapter {
    private final Context context;
    private final List<Country> list;

    public CountriesListAdapter(Context context, List<Country> list) {
        this.context = context;
        this.list = list;
    }

    public List<Country> getData() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Country getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    private View createView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_country, parent, false);
        ((TextView) view.findViewById(R.id.tvName)).setText(list.get(position).getName());
        ((TextView) view.findViewById(R.id.tvCode)).setText("+" + getCountryCode(position));
        return view;
    }

    /**
     * The dial code of the country at position, without "+", e.g. "98".
     */
    public String getCountryCode(int position) {
        return list.get(position).getValue().split(",")[0].trim();
    }

    /**
     * Position of the device's country: the SIM's country, else the network's, else the
     * locale's. -1 when that country is not in the list.
     */
    public int getPositionForDeviceCountry() {
        String region = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            region = telephonyManager.getSimCountryIso();
            if (region == null || region.isEmpty())
                region = telephonyManager.getNetworkCountryIso();
        }
        if (region == null || region.isEmpty())
            region = Locale.getDefault().getCountry();
        for (int i = 0; i < list.size(); i++) {
            String[] parts = list.get(i).getValue().split(",");
            if (parts[1].trim().equalsIgnoreCase(region))
                return i;
        }
        return -1;
    }
}

package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;

/**
 * Rows of the user's addresses, the target of DispatchClickListener kind 0. Act_CompeleteInfo
 * does not list addresses yet, so no row exists and the handler has nothing to act on.
 */
public class Adapter_Address_List {

    public static void onItemClick(Adapter_Address_List adapter, int position, View view) {
    }
}

/*
 * Shop product search tab. It gives Frg_SearchTab search type 1, its injection call, a product
 * adapter and its own searching flag; the base class sends each search and refills the list.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_Search_Product;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;

/** Search tab of shop products. */
public class Frg_Product extends Frg_SearchTab {

    public Frg_Product() {
        // 1 is sent as search_type in every GetSearchList call this tab makes.
        super(1);
    }

    public static Frg_Product newInstance() {
        return new Frg_Product();
    }

    @Override
    void inject(Global app) {
        // Fills retrofitApiInterface, which onCreateView hands to the SearchPresenter right after
        // this call.
        app.getGitHubComponent().inject_frg_product(this);
    }

    @Override
    RecyclerView.Adapter<?> createAdapter(Context context, List<Obj_Data> rows) {
        Adapter_Search_Product adapter = new Adapter_Search_Product(context);
        // rows is the base class's listInfo, which Response clears and refills in place before
        // notifying.
        adapter.setData(rows);
        return adapter;
    }

    @Override
    void setSearching(ClsSharedPreference sharedPreference, boolean searching) {
        sharedPreference.setFrgproduct(searching);
    }
}

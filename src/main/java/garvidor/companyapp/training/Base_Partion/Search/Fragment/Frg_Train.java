/*
 * Training search tab. It gives Frg_SearchTab search type 4, its injection call, a training
 * adapter and its own searching flag; the base class sends each search and refills the list.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_My_Train;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;

/** Search tab of trainings. */
public class Frg_Train extends Frg_SearchTab {

    public Frg_Train() {
        // 4 is sent as search_type in every GetSearchList call this tab makes.
        super(4);
    }

    public static Frg_Train newInstance() {
        return new Frg_Train();
    }

    @Override
    void inject(Global app) {
        // Fills retrofitApiInterface, which onCreateView hands to the SearchPresenter right after
        // this call.
        app.getGitHubComponent().inject_frg_train(this);
    }

    @Override
    RecyclerView.Adapter<?> createAdapter(Context context, List<Obj_Data> rows) {
        Adapter_My_Train adapter = new Adapter_My_Train(context, false, false);
        adapter.setData(rows);
        return adapter;
    }

    @Override
    void setSearching(ClsSharedPreference sharedPreference, boolean searching) {
        // InitList sets this flag to true and RemoveWait sets it back to false.
        sharedPreference.setFrgTrain(searching);
    }
}

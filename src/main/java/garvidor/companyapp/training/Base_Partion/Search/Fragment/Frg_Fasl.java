/*
 * Chapter search tab. It gives Frg_SearchTab search type 3, its injection call, a course adapter
 * and its own searching flag; the base class then sends each search and refills the list.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;

/** Search tab of chapters (courses). */
public class Frg_Fasl extends Frg_SearchTab {

    public Frg_Fasl() {
        // 3 is sent as search_type in every GetSearchList call this tab makes.
        super(3);
    }

    public static Frg_Fasl newInstance() {
        return new Frg_Fasl();
    }

    @Override
    void inject(Global app) {
        app.getGitHubComponent().inject_frg_fasl(this);
    }

    @Override
    RecyclerView.Adapter<?> createAdapter(Context context, List<Obj_Data> rows) {
        Adapter_Courses adapter = new Adapter_Courses(context, "search");
        // rows is the base class's listInfo, which Response clears and refills in place before
        // notifying.
        adapter.setData(rows, 0, "");
        return adapter;
    }

    @Override
    void setSearching(ClsSharedPreference sharedPreference, boolean searching) {
        // InitList sets this flag to true and RemoveWait sets it back to false.
        sharedPreference.setFrgFasl(searching);
    }
}

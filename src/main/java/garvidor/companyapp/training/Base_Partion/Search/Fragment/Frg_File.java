/*
 * File search tab. It gives Frg_SearchTab search type 2, its injection call, a file list adapter
 * and its own searching flag; the base class sends each search and refills the list.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Hashtag.Adapter.Adapter_List_Files_Caret;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;

/** Search tab of files. */
public class Frg_File extends Frg_SearchTab {

    public Frg_File() {
        // 2 is sent as search_type in every GetSearchList call this tab makes.
        super(2);
    }

    public static Frg_File newInstance() {
        return new Frg_File();
    }

    @Override
    void inject(Global app) {
        // Fills retrofitApiInterface, which onCreateView hands to the SearchPresenter right after
        // this call.
        app.getGitHubComponent().inject_frg_file(this);
    }

    @Override
    RecyclerView.Adapter<?> createAdapter(Context context, List<Obj_Data> rows) {
        Adapter_List_Files_Caret adapter = new Adapter_List_Files_Caret(context);
        adapter.setData(rows);
        return adapter;
    }

    @Override
    void setSearching(ClsSharedPreference sharedPreference, boolean searching) {
        // InitList sets this flag to true and RemoveWait sets it back to false.
        sharedPreference.setFrgfile(searching);
    }
}

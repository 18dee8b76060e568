/*
 * Lists a course's offline files of one type for the current user, read from the local database
 * each time the view is created. The host passes a course id, a type id and an Activity through
 * getId_type_course. onCreateView then builds the helpers, binds the views and runs initList,
 * which filters rows by all three keys and gives them to Adapter_Offline_Files. Tapping an item
 * forwards its url to ProviderSetPercent.setWatchPdf. A file found through the global file-finder
 * is deleted on each resume and on destroy.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.ProviderSetPercent;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Frg_File_Pdf_Offline extends Fragment {
    private View view;
    private FragmentActivity contInst;
    private List<Obj_File> list_info_offline;
    public RecyclerView recyclerView;
    public TextView emptyText;
    private Adapter_Offline_Files adapter;
    private LinearLayoutManager mLayoutManager;
    private ClsSharedPreference sharedPreference;
    private ProviderSetPercent providerSetPercent;
    private DbAdapter dbInst;
    public String courseId;
    public int fileType;
    public Activity activity;

    /**
     * initList reads courseId, fileType and activity, so this must be called before onCreateView.
     * An unset fileType stays at the int default of 0.
     */
    public void getId_type_course(String course_id, int idType, Activity activity) {
        courseId = course_id;
        fileType = idType;
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_recycler, container, false);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);
        // The provider is built only once per fragment instance, even if the view is recreated and
        // onCreateView runs again.
        if (providerSetPercent == null)
            providerSetPercent = new ProviderSetPercent(contInst);
        list_info_offline = new ArrayList<>();
        _bindViews(view);
        initList();
        return view;
    }

    private void _bindViews(View view) {
        recyclerView = view.findViewById(R.id.rvList);
        emptyText = view.findViewById(R.id.tvNoitem);
    }


    public void initList() {
        adapter = new Adapter_Offline_Files(contInst, activity, url -> providerSetPercent.setWatchPdf(contInst, url));

        list_info_offline = new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);

        // The connection is held open only for this query. The rows must match the course id, the
        // type id and the uuid from shared preferences.
        dbInst.open();
        list_info_offline = dbInst.SELECT_LISTFile_Type(courseId, fileType, sharedPreference.get_uuid());
        dbInst.close();
        emptyText.setText("فایل متنی یافت نشد");
        // An empty result shows the text message; any rows hide it. The adapter is set either way.
        if (list_info_offline.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        adapter.setData(list_info_offline);
        recyclerView.setAdapter(adapter);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        delete();
    }

    @Override
    public void onResume() {
        delete();
        super.onResume();
    }

    /**
     * Removes the file returned for this name and type code 3 only if the lookup gave a non-null
     * file that exists. Otherwise it does nothing.
     */
    private void delete() {
        File toDelete = Global.getProviderFindFile().getFileByType("namePdfFile.pdf", 3);
        if (toDelete != null) {
            if (toDelete.exists())
                toDelete.delete();
        }
    }
}

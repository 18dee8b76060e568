/*
 * Shows a course's offline files for the current user as a vertical list, read from the local
 * database each time the view is created. The host first passes a course id and an Activity
 * through getId_type_course. onCreateView then builds the helpers, binds the views and calls
 * initList, which queries the rows and hands them to Adapter_Offline_Files. Tapping an item sends
 * its url to ProviderSetPercent.setWatchPdf. A file found through the global file-finder is
 * deleted on every resume and on destroy.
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

public class Frg_File_All_Offline extends Fragment {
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
    public Activity activity;

    /**
     * Both values are only read in initList, so this must run before onCreateView; otherwise the
     * query gets a null course id and the adapter a null Activity.
     */
    public void getId_type_course(String course_id, Activity activity) {
        courseId = course_id;
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_recycler, container, false);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);
        // onCreateView can run again for the same fragment instance when its view is rebuilt, and
        // the provider is created only the first time.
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

        // The connection is opened for this single query and closed straight after. The rows are
        // filtered by course id and by the uuid stored in shared preferences.
        dbInst.open();
        list_info_offline = dbInst.SELECT_LISTFile(courseId, sharedPreference.get_uuid());
        dbInst.close();
        emptyText.setText("فایلی یافت نشد");
        // Zero rows shows the empty-state message; otherwise the message is hidden. The adapter is
        // attached in both cases, so an empty list still gets one.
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
     * Deletes the file only when the lookup by name and type code 3 returns a file that exists on
     * disk. A null result or a missing file is skipped without error.
     */
    private void delete() {
        File toDelete = Global.getProviderFindFile().getFileByType("namePdfFile.pdf", 3);
        if (toDelete != null) {
            if (toDelete.exists())
                toDelete.delete();
        }
    }
}

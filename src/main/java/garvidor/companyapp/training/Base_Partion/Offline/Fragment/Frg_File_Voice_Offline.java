/*
 * Lists a course's offline files of one type for the signed-in uuid in a vertical list, loaded
 * from the local database whenever the view is created. The host must first call getId_type_course
 * with the course id, type id and Activity. onCreateView wires the database, preferences and
 * views, then initList fills Adapter_Offline_Files. The adapter's click handler is empty.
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

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Frg_File_Voice_Offline extends Fragment {
    private View view;
    private FragmentActivity contInst;
    private List<Obj_File> list_info_offline;
    public RecyclerView recyclerView;
    public TextView emptyText;
    private Adapter_Offline_Files adapter;
    private LinearLayoutManager mLayoutManager;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbInst;
    public String courseId;
    public int fileType;
    public Activity activity;

    /**
     * These three fields are consumed only by initList, so this call has to come before
     * onCreateView. If it is skipped, the query runs with null and 0.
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
        // selecting an item does nothing here
        adapter = new Adapter_Offline_Files(contInst, activity, url -> {
        });

        list_info_offline = new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);

        // The database is open only for this query. The rows are matched on course id, type id and
        // the uuid from shared preferences.
        dbInst.open();
        list_info_offline = dbInst.SELECT_LISTFile_Type(courseId, fileType, sharedPreference.get_uuid());
        dbInst.close();
        emptyText.setText("فایل صوتی یافت نشد");
        // The message is visible only when the query returns zero rows. The adapter is attached in
        // either case.
        if (list_info_offline.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        adapter.setData(list_info_offline);
        recyclerView.setAdapter(adapter);
    }

}

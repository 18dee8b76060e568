/*
 * Shows one course's bookmarks for the current user in a vertical list. onCreate reads the course
 * uuid from the intent and builds the preference and database helpers and an empty adapter.
 * onResume queries the database with that course uuid and the stored user uuid, shows or hides the
 * empty-list text, and hands the rows to the adapter. Back closes the screen with a scale
 * animation.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Fav_File.Adapter.Adapter_FenteTro_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FenteTro;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * The bookmarks in the files of one course (extras "uuid_course", "course_name"), read again on
 * every resume. Views are bound by Act_FenteTro_File_ViewBinding.
 */
public class Act_FenteTro_File extends AppCompatActivity {
    public RecyclerView rvList;
    public TextView tvNoitem;
    public TextView tv_title;
    private Adapter_FenteTro_File adapter;
    private DbAdapter dbInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Read once in onCreate and reused by every onResume query, so it stays fixed for the life of
     * the screen.
     */
    private String uuid_course;

    /** Target of ViewClickDispatcher index 4: back. */
    public static void onViewClick(Act_FenteTro_File activity, View view) {
        activity.ivBack();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context sends this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fentetro_list);
        // Sits after setContentView and before the first use of tv_title, tvNoitem and rvList
        // below.
        new Act_FenteTro_File_ViewBinding(this);
        sharedPreference = new ClsSharedPreference(this);
        dbInst = new DbAdapter(this);
        uuid_course = getIntent().getStringExtra("uuid_course");
        // The "" + prefix turns a missing "course_name" extra into the text "null" instead of
        // passing null to setText.
        tv_title.setText("" + getIntent().getStringExtra("course_name"));
        tvNoitem.setText(R.string.no_item_fav_file);
        // The adapter starts with an empty list, and onResume supplies the rows.
        adapter = new Adapter_FenteTro_File(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The database is opened only around the query and closed right after it. Re-running the
        // query on each resume means changes made while the screen was hidden show up on return.
        dbInst.open();
        List<Obj_FenteTro> list = dbInst.SELECT_LISTFenteTro_File(uuid_course, sharedPreference.get_uuid());
        dbInst.close();
        // An empty result shows the no-item text, and any row hides it.
        tvNoitem.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(list);
    }

    public void ivBack() {
        finish();
        // Called after finish, this sets the animation used for leaving the screen.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
}

/*
 * Lists the downloaded chapters of one training for the logged-in user, read from the local
 * DbAdapter database. The training uuid and name come from the launching intent. An unlogged user
 * is sent to Act_Login. The list is loaded in initi during onCreate and loaded again in every
 * onResume, so the query runs twice on first start. A help button, shown only when the
 * "my_downloads" education action type has status 1, clears the help-label flag and opens
 * Act_Learning_App.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import CustomView.TextImageView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Course;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Act_Offline_Course extends AppCompatActivity {
    public RecyclerView recyclerView;
    public TextView noItemView, titleView;
    public TextImageView helpView;
    private List<Obj_Data> list_Info;
    private Adapter_Offline_Course adapter;
    private LinearLayoutManager mLayoutManager;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbInst;
    private Context contInst;
    private String uuid_training, train_name;

    // Entry points used by OfflineCourseClickListener
    public static void performHelpClick(Act_Offline_Course course, View view) {
        course.onHelpClick(view);
    }

    public static void performBackClick(Act_Offline_Course course, View view) {
        course.onBackClick(view);
    }

    private void _bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        noItemView = (TextView) findViewById(R.id.tvNoitem);
        titleView = (TextView) findViewById(R.id.tv_title);
        helpView = (TextImageView) findViewById(R.id.tivHelp);

        // Kind 1 is passed for help and kind 0 for back.
        findViewById(R.id.tivHelp).setOnClickListener(new OfflineCourseClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new OfflineCourseClickListener(this, 0));
    }

    private void onHelpClick(View v) {
        tivHelp();
    }

    private void onBackClick(View v) {
        onClickBack(v);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the context routes this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        _bindViews();
        // contInst must be set before ClsSharedPreference and DbAdapter are built from it. dbInst
        // must exist before initi, which queries it.
        contInst = this;
        uuid_training = getIntent().getStringExtra("uuid_training");
        train_name = getIntent().getStringExtra("train_name");
        sharedPreference = new ClsSharedPreference(contInst);
        // finish() does not return from onCreate, so the rest of the method still runs after the
        // login screen is started.
        if (!sharedPreference.isLoggedIn()) {
            Intent mainIntent = new Intent(contInst, Act_Login.class);
            startActivity(mainIntent);
            finish();
        }
        dbInst = new DbAdapter(contInst);
        // The "" + concatenation turns a missing extra into the text "null" instead of throwing.
        titleView.setText("" + train_name);
        noItemView.setText("فصلی یافت نشد");
        initi();

        // The loop stops at the first "my_downloads" entry with status 1. If none is found, the
        // help view keeps the visibility set in its layout.
        for (int i = 0; i < sharedPreference.getEducationActionTypes().size(); i++) {
            if (sharedPreference.getEducationActionTypes().get(i).getType().equals("my_downloads") && sharedPreference.getEducationActionTypes().get(i).getStatus() == 1) {
                helpView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The help label shows until tivHelp turns the flag off. Because onResume checks it again,
        // the label is already blank when the user comes back from the help screen.
        if (sharedPreference.isHelpTextShow("my_downloads")) {
            helpView.setText(getResources().getString(R.string.help));
        } else {
            helpView.setText("");
        }
        // The list is read again on every resume, so removals made on other screens show up. The
        // cleared list is then replaced by the one the query returns.
        list_Info.clear();
        // The database is opened only around each query and closed right after it.
        dbInst.open();
        list_Info = dbInst.SELECT_LISTCourse(uuid_training, sharedPreference.get_uuid());
        dbInst.close();
        if (list_Info.size() == 0) {
            noItemView.setVisibility(View.VISIBLE);
        } else {
            noItemView.setVisibility(View.GONE);
        }
        // Setting the adapter again makes the RecyclerView rebuild all rows from the new list.
        adapter.setData(list_Info);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the adapter and the vertical layout manager and does the first load. It depends on
     * _bindViews and dbInst having run first.
     */
    public void initi() {
        adapter = new Adapter_Offline_Course(contInst);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        list_Info = new ArrayList<>();
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        dbInst.open();
        list_Info = dbInst.SELECT_LISTCourse(uuid_training, sharedPreference.get_uuid());
        dbInst.close();
        if (list_Info.size() == 0) {
            noItemView.setVisibility(View.VISIBLE);
        } else {
            noItemView.setVisibility(View.GONE);
        }
        adapter.setData(list_Info);
        recyclerView.setAdapter(adapter);
    }

    public void onClickBack(View view) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    public void tivHelp() {
        // The flag is turned off before the help screen opens, so the label is blank when onResume
        // runs on return.
        sharedPreference.setHelpTextShow("my_downloads", false);
        Intent intent = new Intent(contInst, Act_Learning_App.class);
        intent.putExtra("type", "my_downloads");
        contInst.startActivity(intent);
    }
}

/*
 * Lists, for one training, the courses that hold the user's bookmarked files. onCreate reads the
 * training uuid and title from the intent and builds the adapter once. Each onResume opens the
 * database, queries by that training uuid and the signed-in user's uuid from shared preferences,
 * and closes it. It then swaps the rows and the empty label, so changes made while the screen was
 * hidden show on return.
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

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Fav_File.Adapter.Adapter_FenteTro_Group;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * The courses of one training (extras "uuid_training", "train_name") that have bookmarked files,
 * read again on every resume. A row opens Act_FenteTro_File. Views are bound by
 * Act_FenteTro_Course_ViewBinding.
 */
public class Act_FenteTro_Course extends AppCompatActivity {
    public RecyclerView rvList;
    public TextView tvNotItem;
    public TextView tv_title;
    private Adapter_FenteTro_Group adapter;
    private DbAdapter dbInst;
    private ClsSharedPreference sharedPreference;
    private String uuid_training;

    /** Target of ViewClickDispatcher index 3: back. */
    public static void onViewClick(Act_FenteTro_Course activity, View view) {
        activity.ivBack();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fentetro_list);
        new Act_FenteTro_Course_ViewBinding(this);
        sharedPreference = new ClsSharedPreference(this);
        dbInst = new DbAdapter(this);
        uuid_training = getIntent().getStringExtra("uuid_training");
        tv_title.setText("" + getIntent().getStringExtra("train_name"));
        tvNotItem.setText(R.string.no_item_fav_file);
        // Hands the adapter the screen a row opens, together with the key names "uuid_course" and
        // "course_name".
        adapter = new Adapter_FenteTro_Group(this, Act_FenteTro_File.class, "uuid_course", "course_name");
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The database is open only for this one query and is closed before the views are touched.
        dbInst.open();
        List<Obj_Data> list = dbInst.SELECT_LISTFenteTro_Course(uuid_training, sharedPreference.get_uuid());
        dbInst.close();
        tvNotItem.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(list);
    }

    public void ivBack() {
        finish();
        // Called right after finish so the scale animations replace the default exit transition.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
}

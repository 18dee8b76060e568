/*
 * Lists the trainings in which the current user has bookmarks. onCreate sets a fixed title and
 * builds a group adapter that opens Act_FenteTro_Course on a tap. onResume reloads the rows from
 * the database for the stored user uuid, and the empty-list text shows only when nothing comes
 * back. Back closes the screen with a scale animation.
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
 * The trainings the user has bookmarked files in (rows of the fav_file table that Dialog_FenteTro
 * writes), read again on every resume. A row opens Act_FenteTro_Course. Views are bound by
 * Act_FenteTro_Train_ViewBinding.
 */
public class Act_FenteTro_Train extends AppCompatActivity {
    public RecyclerView rvList;
    public TextView tvNoitem;
    public TextView tv_title;
    private Adapter_FenteTro_Group adapter;
    private DbAdapter dbInst;
    private ClsSharedPreference sharedPreference;

    /** Target of ViewClickDispatcher index 5: back. */
    public static void onViewClick(Act_FenteTro_Train activity, View view) {
        activity.Back();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflation of this activity's views passes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fentetro_list);
        new Act_FenteTro_Train_ViewBinding(this);
        sharedPreference = new ClsSharedPreference(this);
        dbInst = new DbAdapter(this);
        // Unlike the per-course screen, the title here is a fixed string resource and not an
        // intent extra.
        tv_title.setText(R.string.fav_file_title);
        tvNoitem.setText(R.string.no_item_fav_file);
        // The last two arguments are the extra keys the adapter writes on a tap. A row's uuid goes
        // under "uuid_training" and its title under "train_name", so Act_FenteTro_Course has to
        // read the same keys.
        adapter = new Adapter_FenteTro_Group(this, Act_FenteTro_Course.class, "uuid_training", "train_name");
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The database stays open only for the one query. Reloading on each resume picks up
        // bookmarks added or removed elsewhere.
        dbInst.open();
        // This query is filtered only by the user uuid. Course and training narrowing happens on
        // the later screens.
        List<Obj_Data> list = dbInst.SELECT_LISTFenteTro_Train(sharedPreference.get_uuid());
        dbInst.close();
        tvNoitem.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(list);
    }

    public void Back() {
        finish();
        // Runs after finish so it replaces the default exit transition.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
}

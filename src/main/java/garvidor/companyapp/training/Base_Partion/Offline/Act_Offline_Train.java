/*
 * Shows the signed-in user's offline training list, read from the local database, in a vertical
 * RecyclerView, with an empty-state text when there are no rows. onCreate binds the views, asks
 * for storage permissions when Global says they are needed, sends logged-out users to the login
 * screen, and builds the adapter through initi. onResume loads the list again and refreshes the
 * help label on every return to the screen. The help and back images route through
 * OfflineTrainClickListener to the static bridges, and help opens the learning screen for the
 * "my_downloads" type.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import CustomView.TextImageView;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Education_Action_Type_Store;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Act_Offline_Train extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView noItemText;
    public TextView titleText;
    public TextImageView helpImage;
    private Context contInst;
    private LinearLayoutManager mLayoutManager;
    private Adapter_Offline_Train adapter;
    private DbAdapter dbInst;
    /**
     * Rows for the current user's uuid. Each load assigns a new list from SELECT_LISTTrain rather
     * than filling the old one.
     */
    private List<Obj_Data> list_Info;
    private ClsSharedPreference sharedPreference;

    /**
     * Static entry points called by OfflineTrainClickListener, which chooses between them by its
     * action code.
     */
    public static void onHelpImageClicked(Act_Offline_Train train, View view) {
        train.tivHelp();
    }

    public static void onBackImageClicked(Act_Offline_Train train, View view) {
        train.onClickBack(view);
    }

    private void _bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        noItemText = (TextView) findViewById(R.id.tvNoitem);
        titleText = (TextView) findViewById(R.id.tv_title);
        helpImage = (TextImageView) findViewById(R.id.tivHelp);
        // Action 0 means help and 1 means back. These codes must match the switch in
        // OfflineTrainClickListener.
        findViewById(R.id.tivHelp).setOnClickListener(new OfflineTrainClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new OfflineTrainClickListener(this, 1));
    }

    /**
     * Returns false at the first permission not granted. It returns true when context or
     * permissions is null or the array is empty, so an empty PERMISSIONS array never triggers a
     * request.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * Needs contInst, dbInst and sharedPreference to be set first, which onCreate does before
     * calling it.
     */
    public void initi() {
        adapter = new Adapter_Offline_Train(contInst, Global.getSizeScreen(contInst));
        list_Info = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // The database is opened only for this one query and closed straight after it.
        dbInst.open();
        list_Info = dbInst.SELECT_LISTTrain(sharedPreference.get_uuid());
        dbInst.close();
        if (list_Info.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
        } else {
            noItemText.setVisibility(View.GONE);
        }

        adapter.setData(list_Info);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the same scale animation pair that onClickBack uses, so both ways of leaving
        // look the same.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    public void onClickBack(View view) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        _bindViews();

        contInst = this;
        sharedPreference = new ClsSharedPreference(this);

        String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Replaces the storage pair with an empty array. hasPermissions then returns true and no
        // request is made.
        if (Global.checkNotNeedPermissionStorage())
            PERMISSIONS = new String[] {};

        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }

        // finish() does not end this method, so the setup below still runs after the login screen
        // is started.
        if (!sharedPreference.isLoggedIn()) {
            Intent i = new Intent(contInst, Act_Login.class);
            startActivity(i);
            finish();
        }

        titleText.setText(R.string.list_offline_train);
        // Must be created before initi, which opens this adapter.
        dbInst = new DbAdapter(contInst);
        noItemText.setText(R.string.no_item);
        initi();

        // The help image is shown only if some stored action type is "my_downloads" with status 1.
        // The loop stops at the first match; otherwise the image keeps its layout visibility.
        for (int i = 0; i < sharedPreference.getEducationActionTypes().size(); i++) {
            if (((Obj_Education_Action_Type_Store.Obj_Education_Action_Type) sharedPreference.getEducationActionTypes().get(i)).getType().equals("my_downloads")
                    && ((Obj_Education_Action_Type_Store.Obj_Education_Action_Type) sharedPreference.getEducationActionTypes().get(i)).getStatus() == 1) {
                helpImage.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The label reads "help" until tivHelp clears the flag. Because this check runs on each
        // resume, the label is blank after the user comes back from the learning screen.
        if (sharedPreference.isHelpTextShow("my_downloads"))
            helpImage.setText(getResources().getString(R.string.help));
        else
            helpImage.setText("");
        dbInst.open();
        // Reloads on every resume so rows changed elsewhere appear. On first launch this repeats
        // the load already done in initi.
        list_Info.clear();
        list_Info = dbInst.SELECT_LISTTrain(sharedPreference.get_uuid());
        dbInst.close();
        if (list_Info.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
        } else {
            noItemText.setVisibility(View.GONE);
        }
        adapter.setData(list_Info);
        recyclerView.setAdapter(adapter);

    }

    public void tivHelp() {
        // The flag is cleared before the learning screen opens, so the next onResume finds it
        // false.
        sharedPreference.setHelpTextShow("my_downloads",false);
        Intent intent =new Intent(contInst, Act_Learning_App.class);
        intent.putExtra("type","my_downloads");
        contInst.startActivity(intent);
    }
}

/*
 * Keeps the download queue screen in step with the local database. onCreate loads the rows once,
 * scrolls to the requested file, starts DlResumService if needed and listens for the
 * FINISH_DOWNLOAD local broadcast. While the screen is visible, a one-second tick refreshes the
 * list. The download, cancel and delete actions write the new status to the database first, then
 * call refresh. The static act_listDownload field lets other code reach the live screen through
 * getInstance.
 */
package garvidor.companyapp.training.Base_Partion.Download.Activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Download.Adapter.Adapter_List_Download;
import garvidor.companyapp.training.Base_Partion.Download.Dialog.Dialog_Clickdl;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService;

/**
 * The user's download queue: the files not downloaded yet (queued, downloading, stopped) with
 * their progress, read again every second. Opening it starts DlResumService when files are
 * queued. A row opens Dialog_Clickdl to go on with, stop, open or delete that download. Extra
 * "id_file" (optional) is the file just queued; the list scrolls to it.
 */
public class Act_ListDownload extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so an
     * older screen being destroyed never clears a newer one; getInstance returns null when no
     * screen is alive.
     */
    public static Act_ListDownload act_listDownload;
    public RecyclerView recyclerView;
    public TextView noItemText;
    public TextView titleText;
    private Adapter_List_Download adapter;
    /**
     * Rows currently shown; refresh rebuilds it and needs the previous contents to keep finished
     * files visible.
     */
    private List<Obj_File> list_info = new ArrayList<>();
    private DbAdapter dbInst;
    private ClsSharedPreference sharedPreference;
    private String id_file;
    private final Handler handler = new Handler();
    /**
     * Reposts itself every 1000 ms on the main thread; onResume posts it and onPause removes it,
     * so polling stops while the screen is hidden.
     */
    private final Runnable refreshTick = new Runnable() {
        @Override
        public void run() {
            refresh();
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Registered in onCreate and unregistered in onDestroy, so a finished download refreshes the
     * list at once, even between ticks or while paused.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    public static Act_ListDownload getInstance() {
        return act_listDownload;
    }

    private void _bindViews() {
        recyclerView = findViewById(R.id.rvList);
        noItemText = findViewById(R.id.tvNoitem);
        titleText = findViewById(R.id.tv_title);

        findViewById(R.id.iv_back).setOnClickListener(v -> onClickBack());
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_download);
        _bindViews();
        act_listDownload = this;
        sharedPreference = new ClsSharedPreference(this);
        dbInst = new DbAdapter(this);
        id_file = getIntent().getStringExtra("id_file");

        titleText.setText(R.string.list_download);
        noItemText.setText(R.string.no_item_download);
        adapter = new Adapter_List_Download(this, this::showDialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Must run before the scroll loop and startDownloads, which both read list_info; on this
        // first call list_info is empty, so the result is just the pending rows.
        refresh();
        // Matches by id; if the file is not in the list, nothing scrolls.
        if (id_file != null) {
            for (int i = 0; i < list_info.size(); i++) {
                if (id_file.equals(list_info.get(i).getId())) {
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }
        }
        startDownloads();
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter(Global.FINISH_DOWNLOAD));
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(refreshTick);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(refreshTick);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        if (act_listDownload == this) {
            act_listDownload = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    public void onClickBack() {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /** Reads the queue again; files finished meanwhile stay in the list as done. */
    private void refresh() {
        dbInst.open();
        // Only this user's unfinished files, matched by uuid.
        List<Obj_File> pending = dbInst.SELECT_LISTDownload(sharedPreference.get_uuid());
        dbInst.close();
        List<Obj_File> list = new ArrayList<>();
        // Example: shown rows A and B, pending now B and C; A is no longer pending and is kept
        // with status 2, giving A(2), B, C, with B taken fresh from the database.
        for (Obj_File shown : list_info) {
            boolean stillPending = false;
            for (Obj_File file : pending) {
                if (file.getToken().equals(shown.getToken())) {
                    stillPending = true;
                    break;
                }
            }
            if (!stillPending) {
                shown.setStatus(2);
                list.add(shown);
            }
        }
        list.addAll(pending);
        list_info = list;
        noItemText.setVisibility(list_info.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(list_info);
    }

    private void showDialog(Obj_File file) {
        new Dialog_Clickdl(this, file).show();
    }

    /** Starts DlResumService when a file waits and it is not running. */
    private void startDownloads() {
        for (Obj_File file : list_info) {
            // Statuses 0 and 3 count as waiting. The method returns at the first such file,
            // whether or not it started the service; with no waiting file it does nothing.
            if (file.getStatus() == 0 || file.getStatus() == 3) {
                if (!isMyServiceRunning(DlResumService.class)) {
                    startService(new Intent(this, DlResumService.class));
                }
                return;
            }
        }
    }

    /** Queues a stopped file again. */
    public void download(Obj_File file) {
        setStatus(file, 0);
        startDownloads();
    }

    /** Stops the file: out of the queue, or the running download ends where it is. */
    public void cancel(Obj_File file) {
        // Only a status-3 file with the service running is sent ACTION_STOP_DOWNLOAD with its
        // token; in every case the row is then marked 1.
        if (file.getStatus() == 3 && isMyServiceRunning(DlResumService.class)) {
            Intent intent = new Intent(this, DlResumService.class);
            intent.setAction(DlResumService.ACTION_STOP_DOWNLOAD);
            intent.putExtra("token", file.getToken());
            startService(intent);
        }
        setStatus(file, 1);
    }

    /** Opens a finished file. */
    public void play(Obj_File file) {
        Adapter_Offline_Files.openFile(this, file, null);
    }

    /** Removes the file from the list and deletes what was downloaded of it. */
    public void delete(Obj_File file) {
        // Cancelling first sends a running download its stop request before the local file is
        // deleted. The local file is found from the token's name given by Global.namefileEncrtput
        // and the file type.
        cancel(file);
        File local = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(file.getToken()), file.getType());
        if (local != null && local.exists()) {
            local.delete();
        }
        dbInst.open();
        dbInst.DELETE_BYID_File(file.getId());
        dbInst.close();
        // Removing the row here matters: otherwise refresh would see it missing from the pending
        // rows and keep it as done with status 2.
        for (int i = 0; i < list_info.size(); i++) {
            if (list_info.get(i).getId().equals(file.getId())) {
                list_info.remove(i);
                break;
            }
        }
        refresh();
    }

    /**
     * Updates the database row by token and the in-memory object, then refresh replaces the
     * pending rows with fresh copies read from the database.
     */
    private void setStatus(Obj_File file, int status) {
        dbInst.open();
        dbInst.UPDATE_STATUS_DOWNLOAD(file.getToken(), status);
        dbInst.close();
        file.setStatus(status);
        refresh();
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Compares class names of the running services; Integer.MAX_VALUE asks for every entry the
        // system will return.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}

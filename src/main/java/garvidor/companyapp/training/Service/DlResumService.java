package garvidor.companyapp.training.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;

/**
 * Downloads the user's queued files (status 0 in the files table) one after another. Each file is
 * fetched from file_url + token, which serves it AES/CTR-encrypted with Global.key_file (the format
 * the app keeps), and stored as it comes where ProviderFindFile.getFileByType(namefileEncrtput(token),
 * type) looks for it, so its length equals the file's size. A stopped or broken download keeps its
 * part and goes on from there (an HTTP Range request) when it is queued again. Statuses: 3 while downloading, 2 when the whole file is
 * there (then "finish_download" is broadcast), 1 when stopped or failed. The service stops itself
 * when the queue is empty.
 */
public class DlResumService extends Service {
    /** Stops the download of the file whose token is in the extra "token". */
    public static final String ACTION_STOP_DOWNLOAD = "garvidor.company.training.component.action.stopdownload";

    private DbAdapter dbAdapter;
    private ClsSharedPreference sharedPreference;
    private Thread worker;
    private int lastStartId;
    private volatile String stopToken = "";

    @Override
    public void onCreate() {
        super.onCreate();
        dbAdapter = new DbAdapter(this);
        sharedPreference = new ClsSharedPreference(this);
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        if (intent != null && ACTION_STOP_DOWNLOAD.equals(intent.getAction())) {
            stopToken = intent.getStringExtra("token");
        }
        if (worker == null) {
            worker = new Thread(this::downloadQueue);
            worker.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void downloadQueue() {
        while (true) {
            Obj_File file = nextQueued();
            if (file == null) {
                if (finishIfIdle()) {
                    return;
                }
            } else {
                download(file);
            }
        }
    }

    /** Ends the worker and the service unless a file was queued meanwhile. */
    private synchronized boolean finishIfIdle() {
        if (nextQueued() != null) {
            return false;
        }
        worker = null;
        stopSelfResult(lastStartId);
        return true;
    }

    /** The first file that is queued (0), or was downloading (3) when the app was stopped. */
    private Obj_File nextQueued() {
        dbAdapter.open();
        List<Obj_File> list = dbAdapter.SELECT_LISTDownload(sharedPreference.get_uuid());
        dbAdapter.close();
        for (Obj_File file : list) {
            if (file.getStatus() == 0 || file.getStatus() == 3) {
                return file;
            }
        }
        return null;
    }

    private void setStatus(String token, int status) {
        dbAdapter.open();
        dbAdapter.UPDATE_STATUS_DOWNLOAD(token, status);
        dbAdapter.close();
    }

    private void download(Obj_File file) {
        String token = file.getToken();
        if (token.equals(stopToken)) {
            stopToken = "";
        }
        setStatus(token, 3);
        int status = 1;
        try {
            long size = Long.parseLong(file.getSize());
            File target = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(token), file.getType());
            long offset = target.exists() ? target.length() : 0;
            if (offset > size) {
                target.delete();
                offset = 0;
            }
            if (offset < size) {
                HttpURLConnection connection = (HttpURLConnection) new URL(sharedPreference.get_file_url() + token).openConnection();
                if (offset > 0) {
                    connection.setRequestProperty("Range", "bytes=" + offset + "-");
                }
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    // the server sent the whole file: start over
                    offset = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    connection.disconnect();
                    throw new IOException("HTTP " + code);
                }
                InputStream input = connection.getInputStream();
                OutputStream output = new FileOutputStream(target, offset > 0);
                try {
                    byte[] buffer = new byte[64 * 1024];
                    int count;
                    while ((count = input.read(buffer)) != -1 && !token.equals(stopToken)) {
                        output.write(buffer, 0, count);
                    }
                } finally {
                    input.close();
                    output.close();
                    connection.disconnect();
                }
            }
            if (target.length() == size) {
                status = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setStatus(token, status);
        if (status == 2) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Global.FINISH_DOWNLOAD));
        }
    }
}

package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

/**
 * Shown by the home page when the server's app version is newer than this build. It names the new
 * version ("version_app") and offers the new APK ("link_app"): in the browser, or downloaded here
 * and handed to the package installer.
 */
public class Dialog_UpdateApp extends AppCompatActivity {

    public RichText tvUpdate;

    private String link_app;
    private ProgressDialog progressDialog;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);
        new Dialog_UpdateApp_ViewBinding(this);

        link_app = getIntent().getStringExtra("link_app");
        // a link without a scheme gets "http://", for the browser and the in-app download alike
        if (!link_app.startsWith("http://") && !link_app.startsWith("https://")) {
            link_app = "http://" + link_app;
        }
        String version_app = getIntent().getStringExtra("version_app");
        tvUpdate.setRichText(getString(R.string.main_update_app_message, version_app), this);
    }

    /**
     * Opens the APK link in the browser.
     */
    public void tvGetApp_explorer() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link_app)));
    }

    public void tvGetApp() {
        new DownloadApk().execute(link_app);
    }

    public void tvNotdl() {
        finish();
    }

    /**
     * Saves the APK as update.apk in the app's download folder with a progress dialog, then asks
     * the package installer to open it through the app's FileProvider. A failed download shows a
     * toast instead.
     */
    private class DownloadApk extends AsyncTask<String, Integer, File> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Dialog_UpdateApp.this);
            progressDialog.setMessage("در حال دانلود ...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected File doInBackground(String... urls) {
            try {
                URLConnection connection = new URL(urls[0]).openConnection();
                connection.connect();
                int length = connection.getContentLength();
                File dir = Global.getProviderFindFile().getPathEnviroment(Dialog_UpdateApp.this);
                dir.mkdirs();
                File apk = new File(dir, "update.apk");
                try (InputStream in = connection.getInputStream();
                     FileOutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        total += count;
                        if (length > 0) {
                            publishProgress((int) (total * 100 / length));
                        }
                        out.write(buffer, 0, count);
                    }
                    out.flush();
                }
                return apk;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            progressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(File apk) {
            progressDialog.dismiss();
            if (apk == null) {
                Toast.makeText(Dialog_UpdateApp.this, R.string.errorconnection, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // The authority is the one the manifest declares for FileProvider.
                String authority = getPackageManager().getProviderInfo(new ComponentName(Dialog_UpdateApp.this, FileProvider.class), 0).authority;
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .setDataAndType(FileProvider.getUriForFile(Dialog_UpdateApp.this, authority, apk), "application/vnd.android.package-archive");
                startActivity(install);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

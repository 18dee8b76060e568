/*
 * Runs as an activity shown as a full-width dialog that offers two ways to get an APK from
 * Global.BASE_GARVIDOR_PDF: open the address in a browser, or download the file in the app and
 * pass it to the package installer. onCreate binds the three buttons, stores the address, and
 * requests a permission set chosen by Global.checkNotNeedPermissionStorage if any permission in it
 * is missing. tvGetApp starts DownloadFileAsync. Its onPreExecute shows the managed progress
 * dialog that onCreateDialog builds, its doInBackground writes pdfReader.apk, and its
 * onPostExecute either starts the install through doInstall or shows an error toast.
 * mProgressDialog and contInst are shared between the activity and the task.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Dialog_DownloadPdfReader extends AppCompatActivity {

    /**
     * Created in onCreateDialog and updated in onProgressUpdate; it exists before the first update
     * because onPreExecute shows the dialog before the background work starts.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Managed-dialog id used by showDialog, onCreateDialog and dismissDialog.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    private Context contInst;
    private String link_app, version_app;
    private ClsSharedPreference sharedPreferences;

    /**
     * Wraps the base context with ViewPump so that inflation goes through ViewPump's interceptors
     * before any view is created.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void _bindViews() {
        findViewById(R.id.tvGetApp_explorer).setOnClickListener(view -> tvGetApp_explorer());
        findViewById(R.id.tvGetApp).setOnClickListener(view -> tvGetApp());
        findViewById(R.id.tvNotdl).setOnClickListener(view -> tvNotdl());
    }

    /**
     * The default back handling finishes the activity; the scale animations are then applied to
     * the exit transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_pdfreader);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Touches outside the window do not close it, so only the buttons or back can leave this
        // screen.
        this.setFinishOnTouchOutside(false);
        _bindViews();
        contInst = Dialog_DownloadPdfReader.this;
        link_app = Global.BASE_GARVIDOR_PDF;
        sharedPreferences = new ClsSharedPreference(this);

            // When Global.checkNotNeedPermissionStorage returns true, only INSTALL_PACKAGES is
            // checked; otherwise both external-storage permissions and WAKE_LOCK are checked as
            // well.
            String[] permissions;
            permissions = Global.checkNotNeedPermissionStorage() ?
                new String[]{Manifest.permission.INSTALL_PACKAGES} :
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK, Manifest.permission.INSTALL_PACKAGES};

        // The request uses code 1 and is made only if at least one permission in the set is not
        // granted; requestPermissions returns at once, so onCreate continues without waiting for
        // the answer.
        if (!hasPermissions(this, permissions))
            ActivityCompat.requestPermissions(this, permissions, 1);
        // Portrait orientation is locked only on API levels below 26.
        if (Build.VERSION.SDK_INT < 26)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    // تایید مجوز
    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns false at the first permission that is not granted; a null context, a null array
        // or an empty array all give true.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    // -------------------- Get Clicks -------------------- //
    public void tvGetApp_explorer() {
        if (!link_app.startsWith("http://") && !link_app.startsWith("https://"))
            link_app = "http://" + link_app;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_app));
        startActivity(browserIntent);
        finish();
    }

    public void tvGetApp() {
        // Starts the download with the current address; the activity finishes only after a
        // successful download, in onPostExecute.
        new DownloadFileAsync().execute(link_app);
    }

    public void tvNotdl() {
        finish();
    }

    // ------------------------------------------------------------------------- //
    // ---------------       (Download File)                   ----------------- //
    // ------------------------------------------------------------------------- //
    @Override
    public final Dialog onCreateDialog(int id) {
        // Called by showDialog the first time id 0 is shown. The horizontal ProgressDialog uses
        // its default 0 to 100 scale, which matches the percentages from doInBackground, and any
        // other id yields null.
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS: //we set this to 0
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("در حال دانلود ...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    /**
     * Builds a content URI for apk_dir + "/" + file_name through the FileProvider authority
     * string, grants the receiving app read access, and opens the file with the APK MIME type in a
     * new task.
     */
    private void doInstall(String apk_dir, String file_name) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setDataAndType(FileProvider.getUriForFile(contInst,
                        "garvidor.companyapp.sookhtejet.provider",
                        new File(apk_dir + "/" + file_name)),
                        "application/vnd.android.package-archive");
        contInst.startActivity(installIntent);
    }

    /**
     * Takes the address as its first parameter, publishes percentages as strings, and returns the
     * output directory path, or null on failure.
     */
    public class DownloadFileAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog(DIALOG_DOWNLOAD_PROGRESS); //id=0
        }

        /**
         * Streams the response in 1024-byte chunks into pdfReader.apk under the directory from
         * Global.getProviderFindFile().getPathEnviroment. Any exception is logged, any partial
         * file is deleted, and null is returned. try-with-resources closes both streams even when
         * a read fails.
         */
        @Override
        protected String doInBackground(String... aurl) {
            int count;
            File outputFile = null;
            try {
                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);
                String path_file = Global.getProviderFindFile().getPathEnviroment(contInst).toString();
                File outputDir = new File(path_file);
                outputDir.mkdirs();
                outputFile = new File(outputDir, "pdfReader.apk");
                // An earlier copy of the file is removed before the new one is written.
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                try (FileOutputStream output = new FileOutputStream(outputFile);
                     InputStream input = conexion.getInputStream()) {
                    byte data[] = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // getContentLength returns -1 when the length is unknown, and then no
                        // progress is published. total is a long, so total * 100 cannot overflow
                        // an int; for example, 512 of 2048 bytes gives 25.
                        if (lenghtOfFile > 0)
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        output.write(data, 0, count);
                    }
                    output.flush();
                }
                return path_file;
            } catch (Exception e) {
                Log.e("ANDRO_ASYNC", "Download failed", e);
                if (outputFile != null && outputFile.exists()) {
                    outputFile.delete();
                }
            }
            return null;
        }

        /**
         * Runs on the UI thread and parses the percentage string back to an int for the progress
         * bar.
         */
        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * dismissDialog is wrapped in a try because it throws if no dialog with that id is
         * managed, and the catch ignores the error. On success, doInstall joins the directory path
         * with "/pdfReader.apk" and the activity finishes. On null, a long toast reports the
         * failure and the activity stays open so the user can try again.
         */
        @Override
        protected void onPostExecute(String path_file) {
            try {
                dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            } catch (Exception e) {

            }
            if (path_file != null) {
                doInstall(path_file, "/pdfReader.apk");
                finish();
            } else {
                Toast.makeText(contInst, "خطا در دانلود", Toast.LENGTH_LONG).show();
            }
        }
    }
}

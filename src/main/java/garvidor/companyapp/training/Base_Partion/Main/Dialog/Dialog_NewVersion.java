/*
 * Shows an update notice as rich text in a dialog-styled activity and offers three actions: open
 * the download link in a browser, download the package in-app and hand it to the system installer,
 * or close. onCreate reads the link, version and message from intent extras; the link field feeds
 * both the browser and download paths. The download runs in the inner AsyncTask. onPreExecute
 * opens the managed progress dialog through showDialog, which calls onCreateDialog. doInBackground
 * streams the file and publishes percentages to that dialog. onPostExecute either launches the
 * installer and closes, or shows an error toast.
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
import android.view.ViewGroup;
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
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Dialog_NewVersion extends AppCompatActivity {

  /**
   * Id passed to showDialog and dismissDialog; onCreateDialog maps it to the progress dialog and
   * returns null for any other id.
   */
  public static final int DIALOG_DOWNLOAD_PROGRESS = 0;

  public RichText updateText;

  /**
   * Created in onCreateDialog and written by onProgressUpdate, so showDialog must run in
   * onPreExecute, on the UI thread, before any progress is published.
   */
  private ProgressDialog mProgressDialog;
  private String link_app;
  private String version_app;
  private String updatetext;
  private Context contInst;
  private ClsSharedPreference sharedPreferences;

  /**
   * Must run after setContentView, since every lookup here searches the inflated layout.
   */
  private void _bindViews() {
    updateText = findViewById(R.id.tvUpdate);

    findViewById(R.id.tvGetApp_explorer).setOnClickListener(v -> onExplorerClick());

    findViewById(R.id.tvGetApp).setOnClickListener(v -> onDownloadClick());

    findViewById(R.id.tvNotdl).setOnClickListener(v -> onNotNowClick());
  }

  private void onExplorerClick() {
    tvGetApp_explorer();
  }

  private void onDownloadClick() {
    tvGetApp();
  }

  private void onNotNowClick() {
    tvNotdl();
  }

  @Override
  public final void attachBaseContext(Context newBase) {
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The transition is set after super.onBackPressed so the scale animation applies when the
    // activity closes.
    this.overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    finish();
  }

  /**
   * Builds a FileProvider content URI for path + "/" + fileName and grants the installer read
   * access to it; NEW_TASK is added because the activity is started through the stored context.
   */
  private void doInstall(String path, String fileName) {
    Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setDataAndType(FileProvider.getUriForFile(contInst, "garvidor.companyapp.sookhtejet.provider", new File(path + "/" + fileName)), "application/vnd.android.package-archive");
    contInst.startActivity(intent);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_update_app);

    // Called after setContentView so the dialog-themed window spans the full width and wraps its
    // content height.
    this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Taps outside the window do not close it; only the buttons or back navigation do.
    this.setFinishOnTouchOutside(false);

    _bindViews();

    this.contInst = this;
    this.link_app = getIntent().getStringExtra("link_app");
    this.version_app = getIntent().getStringExtra("version_app");
    this.updatetext = getIntent().getStringExtra("update_msg");
    sharedPreferences = new ClsSharedPreference(contInst);

    // Entries carrying the "ThisIsVideo" marker open the video player with the marker removed, for
    // example "ThisIsVideoclip.mp4" becomes "clip.mp4"; other entries open the image viewer.
    updateText.setRichText(updatetext, new RichText.OnRichTextImageClickListener() {
      @Override
      public void imageClicked(List<String> richTextImages, int position) {
        // The copy is needed because putStringArrayListExtra only accepts an ArrayList, while the
        // callback supplies a List.
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < richTextImages.size(); i++) {
          imgs.add(richTextImages.get(i));
        }
        boolean isVideo = richTextImages.get(position).contains("ThisIsVideo");
        if (isVideo) {
          Intent intent = new Intent(contInst, Act_VideoPlayer.class);
          intent.putExtra("file_name", richTextImages.get(position).replace("ThisIsVideo", ""));
          intent.putExtra("type", 1);
          startActivity(intent);

        } else {
          // The whole list and the tapped index are passed so the viewer can start at that image
          // and page through the rest.
          Intent starter = new Intent(contInst, Act_ShowPic_adpter.class);
          starter.putExtra("img_count", richTextImages.size());
          starter.putExtra("img_position", position);
          starter.putStringArrayListExtra("img_url", imgs);
          startActivity(starter);

        }
      }

    });
    String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.INSTALL_PACKAGES
    };
    // When Global.checkNotNeedPermissionStorage() returns true, the storage and wake-lock requests
    // are dropped and only the install permission is asked for.
    if(Global.checkNotNeedPermissionStorage()){
      needPermissions = new String[]{
              Manifest.permission.INSTALL_PACKAGES
      };
    }
    // The request is asynchronous under request code 1; onCreate does not wait for the answer, and
    // the buttons are already active.
    if (!hasPermissions(this, needPermissions))
      ActivityCompat.requestPermissions(this, needPermissions, 1);

    // Portrait is locked only on API levels below 26.
    if(Build.VERSION.SDK_INT < 26){
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

  }

  @Override
  public final Dialog onCreateDialog(int id) {
    switch (id) {
      case DIALOG_DOWNLOAD_PROGRESS: //we set this to 0
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("در حال دانلود ...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        return mProgressDialog;
      default:
        return null;
    }

  }

  public void tvGetApp_explorer() {

    if (!link_app.startsWith("http://") && !link_app.startsWith("https://")) {
      link_app = "http://" + link_app;
    }
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_app));
    startActivity(browserIntent);
  }

  /**
   * Returns false on the first permission not granted. It returns true when all are granted, when
   * the array is empty, or when the context or the array is null.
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

  /**
   * Each tap starts a new task on the default AsyncTask executor.
   */
  public void tvGetApp() {
    new DownloadFileAsync().execute(link_app);
  }

  public void tvNotdl() {
    this.finish();
  }

  /**
   * Inner (non-static) class because it uses the outer activity's context and progress dialog, and
   * calls its showDialog and finish.
   */
  public class DownloadFileAsync extends AsyncTask<String, String, String> {

    @Override
    public final void onPreExecute() {
      super.onPreExecute();
      showDialog(DIALOG_DOWNLOAD_PROGRESS);
    }

    @Override
    public final String doInBackground(String... aurl) {
      try {
        // Only the first argument is used as the download URL.
        URL url = new URL(aurl[0]);
        URLConnection conexion = url.openConnection();
        conexion.connect();
        // The length is -1 when the server does not report it; no progress is then published and
        // the bar stays at 0.
        final int lenghtOfFile = conexion.getContentLength();
        Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);
        // The target directory is created if missing, and any earlier file of the same name is
        // deleted so the stream writes a fresh copy.
        String path = Global.getProviderFindFile().getPathEnviroment(contInst).toString();
        File futureStudioIconFile = new File(path);
        futureStudioIconFile.mkdirs();
        File outputFile = new File(futureStudioIconFile, "sookhtejet.apk");

        if (outputFile.exists()) {
          outputFile.delete();
        }
        // try-with-resources closes both streams on success and when a read or write throws.
        try (FileOutputStream fos = new FileOutputStream(outputFile);
             InputStream is = conexion.getInputStream()) {

          byte data[] = new byte[1024];
          long total = 0;
          int count;
          while ((count = is.read(data)) != -1) {
            total += count;

            if (lenghtOfFile > 0) {
              // total is a long, so total * 100 cannot overflow int; for example, 512000 of
              // 1024000 bytes gives 50.
              publishProgress("" + (int) ((total * 100) / lenghtOfFile));
            }
            fos.write(data, 0, count);
          }
          fos.flush();
          // Returns the directory, not the file; onPostExecute passes the file name separately to
          // doInstall.
          return path;
        }
      } catch (Exception e) {
        // Any failure, from URL parsing to writing, is logged and ends with null, which
        // onPostExecute treats as a failed download.
        Log.e("ANDRO_ASYNC", "Download failed", e);
      }

      return null;
    }

    @Override
    public final void onProgressUpdate(String... progress) {
      Log.d("ANDRO_ASYNC", progress[0]);
      // Parses back the percentage string that doInBackground published.
      mProgressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    @Override
    public final void onPostExecute(String path) {
      // The progress dialog is dismissed before either outcome is handled.
      dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
      if (path != null) {
        // The main activity is finished first if an instance exists; then the installer is
        // launched and this activity closes.
        if (Act_Main.getInstance() != null)
          Act_Main.getInstance().finish();
        doInstall(path, "/sookhtejet.apk");
        finish();
      } else {
        // On failure the activity stays open, so the user can retry or close it.
        Toast.makeText(contInst, "خطا در دانلود", Toast.LENGTH_LONG).show();
      }
    }
  }
}

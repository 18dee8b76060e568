/*
 * Sets up a VideoView with a MediaController, then picks one of three starts from the extras:
 * nothing to play, a URL handed straight to the view, or a background thread that decrypts a
 * downloaded file into the cache before the UI thread gives the view its path. The prepared
 * listener hides the spinner and starts playback; the error listener hides it and shows a toast.
 * playFile is shared between decryptAndPlay and onDestroy, which deletes the decrypted copy; the
 * optional watermark is added over the video and released in onDestroy.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FenteTro;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.WaterMarkMovable;
import garvidor.companyapp.training.R;

/**
 * Plays a video. With extra "type" 1 (a file URL) or 6 (an HLS URL) "file_name" is streamed;
 * without it "file_name" is the token of a downloaded video, which is decrypted (AES/CTR,
 * Global.key_file) into the video cache and played from there. "watermarkable" 1 draws the moving
 * watermark over it; "favVisibility" shows the bookmark button, which opens Dialog_FenteTro for
 * the current moment of the file.
 */
public class Act_VideoPlayer extends AppCompatActivity {
    public FrameLayout rootLayout;
    public VideoView videoView;
    public ProgressBar loadingProgress;
    public ImageView favImage;
    /**
     * Strings passed through from the intent to the bookmark dialog; only file_name also drives
     * playback.
     */
    private String file_name, name_course, name_train, name_file, id_file, id_train, id_course;
    private String train_img, course_img, img_file;
    /**
     * Set only on the decrypt path; onDestroy deletes it so the plain copy does not stay in the
     * cache once the screen closes.
     */
    private File playFile;
    private WaterMarkMovable waterMark;

    private void _bindViews() {
        rootLayout = findViewById(R.id.rl_root);
        videoView = findViewById(R.id.video_view);
        loadingProgress = findViewById(R.id.pb_loading);
        favImage = findViewById(R.id.iv_fav);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        favImage.setOnClickListener(this::onFavClick);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_player);
        _bindViews();

        Intent intent = getIntent();
        file_name = intent.getStringExtra("file_name");
        name_course = intent.getStringExtra("name_course");
        name_train = intent.getStringExtra("name_train");
        name_file = intent.getStringExtra("name_file");
        id_file = intent.getStringExtra("id_file");
        id_train = intent.getStringExtra("id_train");
        id_course = intent.getStringExtra("id_course");
        train_img = intent.getStringExtra("train_img");
        course_img = intent.getStringExtra("course_img");
        img_file = intent.getStringExtra("img_file");
        int type = intent.getIntExtra("type", 0);

        // The bookmark button stays hidden unless the caller passes favVisibility true.
        favImage.setVisibility(intent.getBooleanExtra("favVisibility", false) ? View.VISIBLE : View.GONE);
        if (intent.getIntExtra("watermarkable", 0) == 1) {
            waterMark = new WaterMarkMovable(this);
            // Added after the VideoView in the same FrameLayout, so it draws above the video.
            rootLayout.addView(waterMark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // Playback starts by itself once the source is prepared, for both streamed and decrypted
        // sources.
        videoView.setOnPreparedListener(mp -> {
            loadingProgress.setVisibility(View.GONE);
            videoView.start();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            loadingProgress.setVisibility(View.GONE);
            Toast.makeText(this, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
            // Returning true marks the error handled, so VideoView shows no dialog of its own and
            // calls no completion listener.
            return true;
        });

        // With no file_name nothing is played; the spinner is hidden and the screen stays empty.
        if (file_name == null) {
            loadingProgress.setVisibility(View.GONE);
        } else if (type == 1 || type == 6) {
            videoView.setVideoURI(Uri.parse(file_name));
        } else {
            decryptAndPlay();
        }
    }

    /** Decrypts the downloaded video into the video cache, then plays that copy. */
    private void decryptAndPlay() {
        // Kind 1 is the video lookup; the token is first mapped by Global.namefileEncrtput to the
        // stored name.
        final File source = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(file_name), 1);
        File cacheDir = new File(Global.getProviderFindFile().getDirVideoCache());
        // mkdirs does nothing when the folder exists; its result is not checked, so a folder that
        // cannot be made surfaces as a write exception in the thread.
        cacheDir.mkdirs();
        // The decrypted copy is named by Global.namefileEncrtput_video and written to the cache
        // folder, apart from the encrypted source.
        playFile = new File(cacheDir, Global.namefileEncrtput_video(file_name));
        // A final local lets the thread use the file without reading the field.
        final File target = playFile;
        // The whole video is decrypted off the UI thread; the result comes back through
        // runOnUiThread.
        new Thread(() -> {
            boolean done = false;
            try {
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                // CTR with NoPadding gives output the same length as the input, so the copy has
                // the source's size; the key bytes come from Global.key_file in the platform
                // default charset.
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Global.key_file.getBytes(), "AES"),
                        new IvParameterSpec("0000000000000000".getBytes()));
                try (InputStream input = new CipherInputStream(new FileInputStream(source), cipher);
                     OutputStream output = new FileOutputStream(target)) {
                    // 64 KiB chunks keep memory flat whatever the video size; try-with-resources
                    // closes both streams even when a read fails.
                    byte[] buffer = new byte[64 * 1024];
                    int count;
                    while ((count = input.read(buffer)) != -1) {
                        output.write(buffer, 0, count);
                    }
                }
                // Set only after the whole stream has been written and closed; any exception
                // leaves it false.
                done = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            final boolean ready = done;
            runOnUiThread(() -> {
                // If the screen is closing, the result is dropped instead of touching a finishing
                // activity.
                if (isFinishing()) {
                    return;
                }
                if (ready) {
                    // setVideoPath only starts preparing; the prepared listener set in onCreate
                    // starts playback.
                    videoView.setVideoPath(target.getPath());
                } else {
                    loadingProgress.setVisibility(View.GONE);
                    Toast.makeText(this, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private void onFavClick(View view) {
        Intent intent = new Intent(this, Dialog_FenteTro.class);
        // Position and duration are in milliseconds, sent as strings; before the video is prepared
        // VideoView reports 0 and -1.
        intent.putExtra("time_file", String.valueOf(videoView.getCurrentPosition()));
        intent.putExtra("final_time_file", String.valueOf(videoView.getDuration()));
        intent.putExtra("name_file", name_file);
        // link_file is the raw file_name extra, a URL or a token depending on how the player was
        // opened.
        intent.putExtra("link_file", file_name);
        intent.putExtra("train_name", name_train);
        intent.putExtra("course_name", name_course);
        // 1 matches the video code of Obj_File's type.
        intent.putExtra("type_file", 1);
        intent.putExtra("id_file", id_file);
        intent.putExtra("id_course", id_course);
        intent.putExtra("id_train", id_train);
        intent.putExtra("train_img", train_img);
        intent.putExtra("course_img", course_img);
        intent.putExtra("img_file", img_file);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses on leaving the screen; nothing in this class resumes it, so the user restarts it
        // from the controller.
        videoView.pause();
    }

    @Override
    public void onDestroy() {
        // Stops playback before the file it reads is deleted below.
        videoView.stopPlayback();
        if (waterMark != null) {
            waterMark.destroy();
        }
        if (playFile != null) {
            playFile.delete();
        }
        super.onDestroy();
    }
}

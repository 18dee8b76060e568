/*
 * A screen that drives a playback service it never starts itself: onStart binds with flag 0, so
 * the connection completes only when the service is already running, and onStop drops it again.
 * Once connected, a self-repeating Runnable on the main-thread Handler calls showState, which
 * copies the service's file, position, duration and playing flag into the views. Button taps and
 * seek bar drags go straight to the service, except stop, which is sent as an intent.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Locale;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerServiceSokhtejet;

/**
 * The controls of the audio file PlayerServiceSokhtejet plays: title, image, position bar,
 * play/pause and stop. It binds to the service while shown and reads its state twice a second.
 */
public class Act_PlayFile extends AppCompatActivity {
    public ImageView fileImage;
    public ImageView playImage;
    public TextView titleText;
    public TextView courseText;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public SeekBar progressBar;
    /**
     * Null whenever no connection is up. Every method that reads it checks for null first, since
     * taps and ticks can arrive before onServiceConnected or after onStop.
     */
    private PlayerServiceSokhtejet player;
    private ClsSharedPreference sharedPreference;
    /**
     * Id of the file whose title and image are on screen. It starts null, so the first tick that
     * finds a file always fills them.
     */
    private String shownFileId;
    private final Handler handler = new Handler();
    private final Runnable updateTick = new Runnable() {
        @Override
        public void run() {
            showState();
            // Reposts itself, so the loop runs until onStop removes it.
            handler.postDelayed(this, 500);
        }
    };
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only while the service runs in this process and returns its
            // LocalBinder. The first tick is posted right away rather than after 500 ms.
            player = ((PlayerServiceSokhtejet.LocalBinder) service).getService();
            handler.post(updateTick);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            player = null;
        }
    };

    private void _bindViews() {
        fileImage = findViewById(R.id.iv_image);
        playImage = findViewById(R.id.iv_play);
        titleText = findViewById(R.id.tv_title);
        courseText = findViewById(R.id.tv_course);
        currentTimeText = findViewById(R.id.tv_time_current);
        totalTimeText = findViewById(R.id.tv_time_total);
        progressBar = findViewById(R.id.sb_progress);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        playImage.setOnClickListener(v -> onPlayClick());
        findViewById(R.id.iv_stop).setOnClickListener(v -> onStopClick());
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser keeps the setProgress calls made by showState from seeking back.
                // progress is in milliseconds, because showState sets the bar's max to the
                // duration.
                if (fromUser && player != null) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_file);
        _bindViews();
        sharedPreference = new ClsSharedPreference(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        bindService(new Intent(this, PlayerServiceSokhtejet.class), connection, 0);
    }

    @Override
    public void onStop() {
        // Stops the loop before unbinding. unbindService does not call onServiceDisconnected, so
        // player is cleared by hand below.
        handler.removeCallbacks(updateTick);
        unbindService(connection);
        player = null;
        super.onStop();
    }

    private void onPlayClick() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.resume();
        }
        // Updates the play/pause icon at once instead of on the next tick.
        showState();
    }

    private void onStopClick() {
        Intent intent = new Intent(this, PlayerServiceSokhtejet.class);
        intent.setAction(PlayerServiceSokhtejet.ACTION_STOP);
        // Sent as a start request with ACTION_STOP instead of a call on player, so it reaches the
        // service even when the binding is not connected.
        startService(intent);
        finish();
    }

    private void showState() {
        if (player == null) {
            return;
        }
        Obj_File file = player.getCurrentFile();
        if (file != null && !file.getId().equals(shownFileId)) {
            shownFileId = file.getId();
            titleText.setText(file.getName());
            courseText.setText(file.getName_course());
            // The image URL is the stored base URL followed by the service's image path, and it is
            // loaded only when the file changes.
            Glide.with(this)
                    .load(sharedPreference.get_file_url() + player.getImage())
                    .placeholder(R.drawable.ic_placholder)
                    .into(fileImage);
        }
        int duration = player.getDuration();
        int position = player.getCurrentPosition();
        progressBar.setMax(duration);
        progressBar.setProgress(position);
        currentTimeText.setText(formatTime(position));
        // Before the duration is known (0 or less), the total shows the file's own time string, or
        // nothing when that is null.
        totalTimeText.setText(duration > 0 ? formatTime(duration) : "" + (player.getTimeFile() == null ? "" : player.getTimeFile()));
        playImage.setImageResource(player.isPlaying() ? R.drawable.ic_pause_white_new : R.drawable.ic_play_white);
    }

    private static String formatTime(int millis) {
        // Works in whole seconds, and minutes are not capped at 59: 125000 ms gives "02:05" and
        // 3725000 ms gives "62:05". Locale.US keeps the digits ASCII.
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

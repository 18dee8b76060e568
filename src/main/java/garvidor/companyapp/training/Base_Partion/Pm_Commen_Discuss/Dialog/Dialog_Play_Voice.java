package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Dialog that plays a voice file. It takes no extras: the link is the one last stored with
 * ClsSharedPreference.setLinkVoiceComment. The voice starts once prepared, the button pauses and
 * resumes it, and the player is released when the dialog closes.
 */
public class Dialog_Play_Voice extends AppCompatActivity {

    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private TextView playText;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_play_voice);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        playText = findViewById(R.id.tvPlay);
        playText.setOnClickListener(v -> playOrPause());
        findViewById(R.id.tvClose).setOnClickListener(v -> finish());

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            playOrPause();
        });
        mediaPlayer.setOnCompletionListener(mp -> playText.setText(R.string.forum_play_voice));
        try {
            mediaPlayer.setDataSource(new ClsSharedPreference(this).getLinkVoiceComment());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /** Until the voice is prepared the button does nothing. */
    private void playOrPause() {
        if (!prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playText.setText(R.string.forum_play_voice);
        } else {
            mediaPlayer.start();
            playText.setText(R.string.forum_pause_voice);
        }
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }
}

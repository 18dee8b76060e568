/*
 * Turns a play request into playback in stages. play() finds the file's row, a background thread
 * decrypts the stored copy into one cache file, and the result comes back on the main thread,
 * where startPlayer() prepares a MediaPlayer asynchronously and resume() starts it along with the
 * one-second progress tick. The request counter links these stages: both releasePlayer() and
 * play() raise it, so a decryption that finishes after a newer request or a release is dropped.
 * Bound clients drive the same player through resume, pause and seekTo, and read it through
 * getters that return neutral values until preparation completes.
 */
package garvidor.companyapp.training.Service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_Music;

/**
 * Plays a downloaded audio file of a course. The file is found through its row in the files table
 * (extra "idfile" among the rows of "course_uuid"), decrypted (AES/CTR, Global.key_file) into the
 * cache and played with a MediaPlayer. While it plays, "player_string" is broadcast every second
 * with Par_Music "musicpl" (the playing file's uuid); "pause_string" when it pauses, ends or stops;
 * "state_string" in answer to the statusid action. Act_PlayFile binds to it for the controls.
 */
public class PlayerServiceSokhtejet extends Service {
    public static final String ACTION_INIT = "garvidor.company.training.component.action.init";
    public static final String ACTION_START = "garvidor.company.training.component.action.startservicep";
    public static final String ACTION_STOP = "garvidor.company.training.component.action.stopservicep";
    public static final String ACTION_STATUS = "garvidor.company.training.component.action.statusid";

    /**
     * Returned from onBind, so clients in the same process call the service's public methods
     * directly on this instance.
     */
    private final IBinder binder = new LocalBinder();
    /**
     * The main-looper handler receives the decryption result and runs the progress ticks, so the
     * player is created and driven from the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The tick reposts itself every 1000 ms only while the player is playing. Once playback stops,
     * the next run sees isPlaying false and the chain ends; pause and release also remove any
     * pending run.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                broadcast(Global.PLAY_PROGRESS);
                handler.postDelayed(this, 1000);
            }
        }
    };
    private MediaPlayer mediaPlayer;
    /**
     * Only the prepared listener sets this to true. It guards every MediaPlayer call that needs a
     * prepared player, and releasePlayer() resets it.
     */
    private boolean prepared;
    private File playFile;
    private Obj_File currentFile;
    /**
     * Every broadcast includes this id. It keeps the last requested id even after the row was not
     * found or the player was released.
     */
    private String idFile = "";
    private String courseImg, trainImg, imgFile, timeFile;
    /**
     * A generation number for play requests; play() captures it, and both play() and
     * releasePlayer() raise it.
     */
    private int request;

    public class LocalBinder extends Binder {
        public PlayerServiceSokhtejet getService() {
            return PlayerServiceSokhtejet.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an unknown action matches no branch and only returns START_NOT_STICKY.
        String action = intent == null ? null : intent.getAction();
        // ACTION_INIT and ACTION_START are handled the same way: both replace whatever is
        // currently loaded.
        if (ACTION_START.equals(action) || ACTION_INIT.equals(action)) {
            play(intent);
        } else if (ACTION_STATUS.equals(action)) {
            broadcast(Global.STATE_PROGRESS);
        } else if (ACTION_STOP.equals(action)) {
            // Stopping goes through onDestroy, which releases the player and sends the pause
            // broadcast.
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        // Sent after the release, so listeners learn that playback ended even if it was running
        // when the service stopped.
        broadcast(Global.PAUSE_PROGRESS);
        super.onDestroy();
    }

    private void play(Intent intent) {
        // Releasing first drops the old player and deletes its decrypted copy before the shared
        // cache file is written again.
        releasePlayer();
        idFile = intent.getStringExtra("idfile");
        String courseUuid = intent.getStringExtra("course_uuid");
        courseImg = intent.getStringExtra("course_img");
        trainImg = intent.getStringExtra("train_img");
        imgFile = intent.getStringExtra("img_file");
        timeFile = intent.getStringExtra("time_file");

        DbAdapter dbAdapter = new DbAdapter(this);
        dbAdapter.open();
        List<Obj_File> files = dbAdapter.SELECT_LISTMEDIA(courseUuid);
        dbAdapter.close();
        currentFile = null;
        // Rows are matched by id among the course's media rows. A row with a null id is skipped,
        // and if nothing matches the service stops itself.
        for (Obj_File file : files) {
            if (file.getId() != null && file.getId().equals(idFile)) {
                currentFile = file;
                break;
            }
        }
        if (currentFile == null) {
            stopSelf();
            return;
        }
        // The encrypted copy is found with the same name derivation from the token that the
        // download service uses when storing it, looked up here with type 2.
        final File source = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(currentFile.getToken()), 2);
        final File target = new File(getCacheDir(), "play_file");
        // Worked example: the first play() raises request to 1 in releasePlayer and to 2 here, so
        // thisRequest is 2. A quick second play() takes it to 3 and then 4. The first thread's
        // post then sees 2 ≠ 4 and is dropped.
        final int thisRequest = ++request;
        new Thread(() -> {
            // Decryption reads and writes the whole file, so it runs off the main thread.
            boolean done = decrypt(source, target);
            handler.post(() -> {
                // This check also fails after onDestroy, because releasePlayer raised the counter.
                // A late result therefore never starts a player on a destroyed service.
                if (thisRequest == request) {
                    if (done) {
                        startPlayer(target);
                    } else {
                        stopSelf();
                    }
                }
            });
        }).start();
    }

    /**
     * Static and synchronized, so only one decryption at a time writes the cache file, even across
     * service instances. Any exception returns false, and the caller then stops the service.
     */
    private static synchronized boolean decrypt(File source, File target) {
        try {
            // CTR without padding keeps the decrypted length equal to the stored length, byte for
            // byte.
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Global.key_file.getBytes(), "AES"),
                    new IvParameterSpec("0000000000000000".getBytes()));
            // try-with-resources closes both streams before true is returned, so the cache file is
            // complete when the player opens it.
            try (InputStream input = new CipherInputStream(new FileInputStream(source), cipher);
                 OutputStream output = new FileOutputStream(target)) {
                byte[] buffer = new byte[64 * 1024];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void startPlayer(File file) {
        playFile = file;
        prepared = false;
        mediaPlayer = new MediaPlayer();
        // Playback starts on its own once preparation finishes, because the listener marks the
        // player prepared and calls resume().
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            resume();
        });
        // On completion the player stays allocated and prepared, so a later resume() can start it
        // again. Only the flag changes and a pause broadcast goes out.
        mediaPlayer.setOnCompletionListener(mp -> {
            Global.isplaying = false;
            broadcast(Global.PAUSE_PROGRESS);
        });
        try {
            mediaPlayer.setDataSource(file.getPath());
            // prepareAsync returns at once. If setDataSource or prepareAsync throws, the service
            // stops.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    private void releasePlayer() {
        // Raising the counter here makes any decryption still running for an earlier request drop
        // its result.
        request++;
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        // Global.isplaying is shared app-wide. It is cleared here, on pause and on completion, and
        // set only in resume().
        Global.isplaying = false;
        if (playFile != null) {
            // The decrypted copy is deleted as soon as playback is released, so it never outlives
            // its player.
            playFile.delete();
            playFile = null;
        }
    }

    private void broadcast(String action) {
        Intent intent = new Intent(action);
        intent.putExtra("musicpl", new Par_Music(idFile));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void resume() {
        // Does nothing before preparation or while already playing. Removing any pending tick
        // before posting a new one keeps a single one-second chain running.
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            Global.isplaying = true;
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
        }
    }

    public void pause() {
        // Acts only on a playing player, so a second pause sends no second broadcast.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            Global.isplaying = false;
            handler.removeCallbacks(progressTick);
            broadcast(Global.PAUSE_PROGRESS);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** In milliseconds; 0 until the file is ready. */
    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Ignored until the player is prepared; the position is in milliseconds, like getDuration().
     */
    public void seekTo(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    /** The files-table row of the file being played, or null. */
    public Obj_File getCurrentFile() {
        return currentFile;
    }

    /** The file's own image, else the course's, else the training's. */
    public String getImage() {
        // An empty string counts as missing. trainImg is returned as it is, even when it is null
        // or empty.
        if (imgFile != null && !imgFile.equals("")) {
            return imgFile;
        }
        if (courseImg != null && !courseImg.equals("")) {
            return courseImg;
        }
        return trainImg;
    }

    /** The length of the file as the server gives it (extra "time_file"). */
    public String getTimeFile() {
        return timeFile;
    }
}

/*
 * Binds downloaded-file records to item_offline_file rows that show image, name, a type label and
 * a size, and routes a tap to the static openFile. openFile picks the screen by the record's type
 * code: 2 audio, 1 video, 0 image, and any other code PDF. It can also be called from elsewhere
 * with any Activity. The audio and video paths first check whether PlayerServiceSokhtejet is
 * running. For PDFs, openPdf decrypts the stored file on a worker thread behind a blocking dialog
 * and opens Pdfact only once the copy is complete.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerServiceSokhtejet;

/**
 * Rows of downloaded files (rows of the files table). A tap opens the file from the device: audio
 * in PlayerServiceSokhtejet and Act_PlayFile, video in Act_VideoPlayer, an image in
 * Act_ShowPic_adpter, a PDF (after service.reqWatchPdf(file uuid)) decrypted into
 * namePdfFile.pdf and shown by Pdfact.
 */
public class Adapter_Offline_Files extends RecyclerView.Adapter<Adapter_Offline_Files.ItemViewHolder> {
    /**
     * Used for inflation and Glide, and as the fallback Activity for openFile when activity is
     * null.
     */
    private final FragmentActivity context;
    private final Activity activity;
    /**
     * May be null, in which case openFile skips reporting the PDF view.
     */
    private final IActivityService service;
    private final ClsSharedPreference sharedPreference;
    /**
     * Starts empty so the list can be drawn before setData.
     */
    private List<Obj_File> listinfo = new ArrayList<>();

    public interface IActivityService {
        void reqWatchPdf(String url);
    }

    public Adapter_Offline_Files(FragmentActivity context, Activity activity, IActivityService service) {
        this.context = context;
        this.activity = activity;
        this.service = service;
        sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_File> list) {
        listinfo = list;
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout clickLayout;
        public ImageView image;
        public TextView title;
        public TextView typeText;
        public TextView timeText;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            clickLayout = view.findViewById(R.id.ll_click);
            image = view.findViewById(R.id.iv_image);
            title = view.findViewById(R.id.tv_title);
            typeText = view.findViewById(R.id.tv_type_file);
            timeText = view.findViewById(R.id.tv_time);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_offline_file, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final Obj_File file = listinfo.get(position);
        Glide.with(context)
                .load(sharedPreference.get_file_url() + file.getImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.image);
        holder.title.setText(file.getName());
        // Uses the same type codes as openFile, so the label matches what a tap opens. Any code
        // other than 0, 1 or 2 is labelled PDF.
        if (file.getType() == 1) {
            holder.typeText.setText(R.string.video_type);
        } else if (file.getType() == 2) {
            holder.typeText.setText(R.string.voice);
        } else if (file.getType() == 0) {
            holder.typeText.setText(R.string.image);
        } else {
            holder.typeText.setText(R.string.pdf);
        }
        // A size that is null or not a whole number makes parseLong throw NumberFormatException,
        // which is logged and leaves the size at 0.
        long size = 0;
        try {
            size = Long.parseLong(file.getSize());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.timeText.setText(" حجم:" + Global.getFileSize(size));
        // activity is preferred over context when one was given. Both are Activities, so openFile
        // can start activities without a new-task flag.
        holder.clickLayout.setOnClickListener(v -> openFile(activity != null ? activity : context, file, service));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Opens a downloaded file (a row of the files table) by its type. service may be null where
     * PDF views are not recorded.
     */
    public static void openFile(final Activity activity, final Obj_File file, final IActivityService service) {
        // Checked once before branching: audio uses it to pick the action, and video uses it to
        // decide whether to stop playback.
        boolean playerRunning = isServiceRunning(activity, PlayerServiceSokhtejet.class);
        if (file.getType() == 2) {
            Intent intent = new Intent(activity, PlayerServiceSokhtejet.class);
            // ACTION_INIT goes to a player that is already running, and ACTION_START to one that
            // is not.
            intent.setAction(playerRunning ? PlayerServiceSokhtejet.ACTION_INIT : PlayerServiceSokhtejet.ACTION_START);
            intent.putExtra("idfile", file.getId());
            intent.putExtra("course_uuid", file.getId_course());
            intent.putExtra("course_img", file.getCourse_img());
            intent.putExtra("img_file", file.getImg());
            intent.putExtra("train_img", file.getImg_train());
            intent.putExtra("time_file", file.getTime());
            intent.putExtra("size_file", file.getSize());
            // The course id is stored in shared preferences before startService, so it is already
            // set when the service handles the intent.
            new ClsSharedPreference(activity).setIdClassCurrent(file.getId_course());
            activity.startService(intent);
            // Act_PlayFile opens right after the service request, without waiting for playback to
            // start.
            activity.startActivity(new Intent(activity, Act_PlayFile.class));
        } else if (file.getType() == 1) {
            // A running audio player is told to stop before the video screen opens, so its audio
            // does not keep playing under the video.
            if (playerRunning) {
                Intent stop = new Intent(activity, PlayerServiceSokhtejet.class);
                stop.setAction(PlayerServiceSokhtejet.ACTION_STOP);
                activity.startService(stop);
            }
            Intent intent = new Intent(activity, Act_VideoPlayer.class);
            // The file_name extra carries the token, not the display name, which goes under
            // name_file.
            intent.putExtra("file_name", file.getToken());
            intent.putExtra("name_course", file.getName_course());
            intent.putExtra("name_train", file.getName_train());
            intent.putExtra("name_file", file.getName());
            intent.putExtra("id_file", file.getId());
            intent.putExtra("id_train", file.getId_train());
            intent.putExtra("id_course", file.getId_course());
            intent.putExtra("train_img", file.getImg_train());
            intent.putExtra("course_img", file.getCourse_img());
            intent.putExtra("img_file", file.getImg());
            intent.putExtra("favVisibility", true);
            activity.startActivity(intent);
        } else if (file.getType() == 0) {
            // The image viewer gets a one-item list holding the token, with count 1 and position
            // 0, so it shows just this image.
            ArrayList<String> list = new ArrayList<>();
            list.add(file.getToken());
            Intent intent = new Intent(activity, Act_ShowPic_adpter.class);
            intent.putExtra("img_count", 1);
            intent.putExtra("img_position", 0);
            intent.putExtra("file_name", file.getName());
            intent.putExtra("token", file.getToken());
            intent.putStringArrayListExtra("img_url", list);
            intent.putExtra("type", 1);
            activity.startActivity(intent);
        } else {
            // The view is reported with the file id before decryption starts, so it is recorded
            // even if decryption then fails.
            if (service != null) {
                service.reqWatchPdf(file.getId());
            }
            openPdf(activity, file.getToken());
        }
    }

    /** Decrypts the PDF into namePdfFile.pdf (the file Pdfact shows) and opens Pdfact. */
    private static void openPdf(final Activity activity, String token) {
        // The encrypted source is found from the token-derived name with type 3. The target has a
        // fixed name, so each call overwrites the previous copy.
        final File source = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(token), 3);
        final File target = new File(Global.getProviderFindFile().getLocalDirFilePdf() + "/namePdfFile.pdf");
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("در حال آماده سازی پخش فایل متنی ...");
        // The dialog cannot be cancelled, so the user waits until the worker thread dismisses it,
        // whichever way the copy ends.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Decryption runs off the UI thread so that reading and writing a large PDF does not block
        // it.
        new Thread(() -> {
            boolean done = false;
            try {
                // CTR is a stream mode used here with no padding, so the output has exactly as
                // many bytes as the encrypted file.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Global.key_file.getBytes(), "AES"),
                        new IvParameterSpec("0000000000000000".getBytes()));
                // try-with-resources closes both streams even when a read or write throws. A
                // failure while closing is caught below like any other.
                try (InputStream input = new CipherInputStream(new FileInputStream(source), cipher);
                     OutputStream output = new FileOutputStream(target)) {
                    // Copies in 64 KiB chunks (65,536 bytes), writing only the count actually
                    // read. read returns -1 at the end of the stream.
                    byte[] buffer = new byte[64 * 1024];
                    int count;
                    while ((count = input.read(buffer)) != -1) {
                        output.write(buffer, 0, count);
                    }
                }
                // Set only after the whole copy and both closes succeed. Any exception leaves it
                // false and may leave a partial target file.
                done = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copied into an effectively final local because the lambda below cannot read the
            // reassigned done.
            final boolean opened = done;
            // Dismissing the dialog, starting an activity and showing a toast must happen on the
            // UI thread, hence runOnUiThread.
            activity.runOnUiThread(() -> {
                progressDialog.dismiss();
                if (opened) {
                    activity.startActivity(new Intent(activity, Pdfact.class));
                } else {
                    Toast.makeText(activity, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    /**
     * Walks every running service that ActivityManager reports, with Integer.MAX_VALUE meaning no
     * cap on the count, and matches on the fully qualified class name.
     */
    private static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}

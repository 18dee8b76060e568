/*
 * Pop-up of actions for one download record, opened by the list activity with that record.
 * onCreate builds the views, wires each button through a DownloadClickListener that carries the
 * dialog, and shows only the action button that fits the record's status. The static dispatch
 * methods reach the private handlers. Each handler dismisses the dialog and then calls the
 * matching method of the owning activity with the same record.
 */
package garvidor.companyapp.training.Base_Partion.Download.Dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.download.DownloadClickListener;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.R;

/**
 * The actions on one row of the download list: go on (a stopped file), stop (a queued or running
 * one), open (a finished one), delete, close. Its buttons use DownloadClickListener with ids
 * 0 download, 1 cancel, 2 play, 3 delete, 4 close.
 */
public class Dialog_Clickdl extends Dialog {
    public TextView titleText;
    public TextView downloadText, cancelText, playText, deleteText;
    private final Act_ListDownload activity;
    private final Obj_File file;

    public Dialog_Clickdl(Act_ListDownload activity, Obj_File file) {
        super(activity);
        this.activity = activity;
        this.file = file;
    }

    /**
     * Static entry points that take the dialog itself and the clicked view and forward to the
     * matching private handler; close only dismisses.
     */
    public static void dispatchDownloadClick(Dialog_Clickdl dialog, View view) {
        dialog.onDownloadClick();
    }

    public static void dispatchCancelClick(Dialog_Clickdl dialog, View view) {
        dialog.onCancelClick();
    }

    public static void dispatchPlayClick(Dialog_Clickdl dialog, View view) {
        dialog.onPlayClick();
    }

    public static void dispatchDeleteClick(Dialog_Clickdl dialog, View view) {
        dialog.onDeleteClick();
    }

    public static void dispatchCloseClick(Dialog_Clickdl dialog, View view) {
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_clickdl);
        titleText = findViewById(R.id.tv_title);
        downloadText = findViewById(R.id.tv_download);
        cancelText = findViewById(R.id.tv_cancel);
        playText = findViewById(R.id.tv_play);
        deleteText = findViewById(R.id.tv_delete);

        downloadText.setOnClickListener(new DownloadClickListener(this, 0));
        cancelText.setOnClickListener(new DownloadClickListener(this, 1));
        playText.setOnClickListener(new DownloadClickListener(this, 2));
        deleteText.setOnClickListener(new DownloadClickListener(this, 3));
        findViewById(R.id.iv_close).setOnClickListener(new DownloadClickListener(this, 4));

        titleText.setText(file.getName());
        // Status 1 shows download, 0 or 3 shows cancel, and 2 shows play, so at most one of the
        // three appears. A status outside 0 to 3 shows none of them, and delete keeps its layout
        // visibility.
        downloadText.setVisibility(file.getStatus() == 1 ? View.VISIBLE : View.GONE);
        cancelText.setVisibility(file.getStatus() == 0 || file.getStatus() == 3 ? View.VISIBLE : View.GONE);
        playText.setVisibility(file.getStatus() == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Dismisses first so the dialog is gone whatever the activity then does with the record.
     */
    private void onDownloadClick() {
        dismiss();
        activity.download(file);
    }

    private void onCancelClick() {
        dismiss();
        activity.cancel(file);
    }

    private void onPlayClick() {
        dismiss();
        activity.play(file);
    }

    private void onDeleteClick() {
        dismiss();
        activity.delete(file);
    }
}

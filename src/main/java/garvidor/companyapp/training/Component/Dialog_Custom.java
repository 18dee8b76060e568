/*
 * Dialog built on the comp_dialog_custom layout with a transparent window background. There are
 * two setups. The single-button setup hides the close area and falls back to dismissing on OK. The
 * two-button setup shows the close area, wires OK and cancel, and falls back to dismissing on
 * cancel. The one-argument constructor binds no views, so init must run before any setter, because
 * the setters read view fields that are still null. Text and button labels are set afterwards
 * through the setters.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import garvidor.companyapp.training.R;

public class Dialog_Custom extends Dialog {

    public static final int ICON_WARNING = 1;
    public static final int ICON_WARNING_RED = 2;
    public static final int ICON_QUESTION = 3;
    public static final int ICON_INFO = 4;
    /**
     * Reads the dialog field, which each setup path sets to this before attaching this listener.
     */
    public final View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    };
    /**
     * Public views, null until _bindViews runs in a constructor or in init.
     */
    public TextView tvDesc, tvTitle;
    public TextView btnOk, btnCancel;
    public Dialog dialog;
    public ConstraintLayout closeLayout;

    /**
     * Leaves the content view unset. Call init before using the dialog or its setters.
     */
    public Dialog_Custom(@NonNull Context context) {
        super(context);
    }

    public Dialog_Custom(Context context, View.OnClickListener listener, int icon) {
        super(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_custom);

        _bindViews();
        dialog = this;

        final Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        // Single-button setup hides the close area.
        closeLayout.setVisibility(View.GONE);
        // Sets the description to the text already in the layout, so it stays as defined there
        // until setMessag is called.
        tvDesc.setText(getMessage());

        // Removes the button's compound drawables and centers its text.
        btnOk.setCompoundDrawables(null, null, null, null);
        btnOk.setGravity(Gravity.CENTER_HORIZONTAL);

        // A null listener makes OK just dismiss the dialog.
        if (listener == null)
            btnOk.setOnClickListener(dismissListener);
        else
            btnOk.setOnClickListener(listener);
    }

    public Dialog_Custom(Context context, View.OnClickListener listener, View.OnClickListener listenerClose) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_custom);

        _bindViews();
        dialog = this;

        final Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        // The two-button setup shows the close area and keeps the layout's current title and
        // description.
        closeLayout.setVisibility(View.VISIBLE);
        tvDesc.setText(getMessage());
        tvTitle.setText(getTitle());

        // No null fallback here, unlike the cancel button below. A null listener leaves OK with no
        // action.
        btnOk.setOnClickListener(listener);

        // A null close listener makes cancel just dismiss the dialog.
        if (listenerClose == null)
            btnCancel.setOnClickListener(dismissListener);
        else
            btnCancel.setOnClickListener(listenerClose);
    }

    /**
     * All five ids must exist in comp_dialog_custom, or the matching field stays null.
     */
    private void _bindViews() {
        btnOk = findViewById(R.id.btn_dialog_ok);
        btnCancel = findViewById(R.id.btn_dialog_cancel);
        tvDesc = findViewById(R.id.tvDialogc_desc);
        tvTitle = findViewById(R.id.tvDialogc_title);
        closeLayout = findViewById(R.id.cl_close_download);
    }

    public String getMessage() {
        return tvDesc.getText().toString();
    }
    public String getTitle() {
        return tvTitle.getText().toString();
    }


    /**
     * Two-button setup for a dialog made with the one-argument constructor. It only works before
     * any content is set, because requestWindowFeature fails after setContentView.
     */
    public void init(View.OnClickListener listens, View.OnClickListener listenClose) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_custom);

        _bindViews();
        dialog = this;

        final Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        closeLayout.setVisibility(View.VISIBLE);
        tvDesc.setText(getMessage());
        tvTitle.setText(getTitle());
        btnOk.setOnClickListener(listens);

        if (listenClose == null)
            btnCancel.setOnClickListener(dismissListener);
        else
            btnCancel.setOnClickListener(listenClose);

    }

    public void setOkText(String str) {
        btnOk.setText(str);
    }

    public void setCancelText(String str) {
        btnCancel.setText(str);
    }

    public void setIcon(int icon) {
    }

    /**
     * Changes only the description text view.
     */
    public void setMessag(String message) {
        tvDesc.setText(message);
    }

    /**
     * For String arguments Java picks this overload over Dialog's setTitle(CharSequence), so the
     * text goes into the layout's title view, not the window title.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }


}

/*
 * Shows a centered, dialog-style screen where the user enters a title and some text for a file
 * whose details arrive as intent extras, then stores them together as a record. onCreate reads
 * every extra into fields and sizes the layout. The submit view's click path ends in validation.
 * validation builds an Obj_FenteTro, inserts it through DbAdapter, sets a flag in
 * ClsSharedPreference and closes the screen. The close view and the back press only finish it.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.fentetro.FenteTroClickListener;

import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FenteTro;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Dialog_FenteTro extends AppCompatActivity {
    public LinearLayout baseLayout;
    public EditText contentEdit,titleEdit;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    private Context contInst;
    /**
     * These are copied from intent extras in onCreate and written unchanged into the saved record.
     * getStringExtra leaves any of them null when the extra is absent, and type_file falls back to
     * 0.
     */
    private String time_file, final_time_file;
    private String name_train, name_course, name_file, link_file, id_file, id_course, id_train;
    private String train_img, course_img, img_file;
    private int type_file;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Static entry points that let FenteTroClickListener reach the private click handlers;
     * _bindViews gives the submit view code 0 and the close view code 1.
     */
    public static void dispatchSubmitClick(Dialog_FenteTro instance, View v) {
        instance.onSubmitClick(v);
    }

    public static void dispatchCloseClick(Dialog_FenteTro instance, View v) {
        instance.onCloseClick(v);
    }

    private void _bindViews() {
        baseLayout = findViewById(R.id.ll_base);
        titleEdit = findViewById(R.id.edt_title);
        contentEdit = findViewById(R.id.edt_content);

        findViewById(R.id.tvsubmitComment).setOnClickListener(new FenteTroClickListener(this,0));
        findViewById(R.id.iv_close).setOnClickListener(new FenteTroClickListener(this,1));
    }

    private void onSubmitClick(View v) {
        tvsubmitComment();
    }

    private void onCloseClick(View v) {
        iv_close();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window takes the full width, fits its height to the content and is centered, so it
        // sits like a dialog rather than a full screen; baseLayout is narrowed further below.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_fav_file);

        // Touches outside the window do not close it, so the only ways out are submit, close and
        // back.
        this.setFinishOnTouchOutside(false);
        // Views are bound after setContentView because findViewById needs the inflated layout, and
        // baseLayout is used later in this method.
        _bindViews();
        contInst = this;
        dbAdapter = new DbAdapter(this);
        sharedPreference = new ClsSharedPreference(contInst);

        // Portrait is requested only below API 26; from 26 on, no orientation is requested here.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        time_file = getIntent().getStringExtra("time_file");
        final_time_file = getIntent().getStringExtra("final_time_file");
        name_file = getIntent().getStringExtra("name_file");
        link_file = getIntent().getStringExtra("link_file");
        name_train = getIntent().getStringExtra("train_name");
        name_course = getIntent().getStringExtra("course_name");
        type_file = getIntent().getIntExtra("type_file", 0);

        id_file = getIntent().getStringExtra("id_file");
        id_course = getIntent().getStringExtra("id_course");
        id_train = getIntent().getStringExtra("id_train");

        train_img = getIntent().getStringExtra("train_img");
        course_img = getIntent().getStringExtra("course_img");
        img_file = getIntent().getStringExtra("img_file");

        ViewGroup.LayoutParams params = baseLayout.getLayoutParams();
        // Multiplying before dividing keeps integer math from truncating. A size of 1080 gives
        // 1080 * 4 / 5 = 864, whereas 4 / 5 on its own would be 0.
        params.width = Global.getSizeScreen(contInst) * 4 / 5;
        baseLayout.setLayoutParams(params);


    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The scale animations are applied after finish, so they replace the default exit
        // transition.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    public void iv_close() {
        finish();
    }

    public void tvsubmitComment() {
        validation();
    }

    private void validation() {
        String msg_content = contentEdit.getText().toString();
        String title = titleEdit.getText().toString();
        // Both fields must be non-empty. The length check does not trim, so text made only of
        // spaces passes.
        if (msg_content.length() != 0 && title.length() != 0) {
            // The save time comes from the device clock, unlike time and final time, which are the
            // file's own values from the extras.
            String currenttime = getCurrentTimeUsingCalendar();

            // The adapter is opened only for this insert and closed right after it.
            dbAdapter.open();

            Obj_FenteTro data_set_fenteTro = new Obj_FenteTro();
            data_set_fenteTro.setId_user(sharedPreference.get_uuid());
            data_set_fenteTro.setTitle(title);
            data_set_fenteTro.setFile_img(img_file);
            data_set_fenteTro.setContent(msg_content);
            data_set_fenteTro.setId_file(id_file);
            data_set_fenteTro.setTime(time_file);
            data_set_fenteTro.setFinal_time(final_time_file);
            data_set_fenteTro.setToken(link_file);
            data_set_fenteTro.setName_file(name_file);
            data_set_fenteTro.setType(type_file);
            data_set_fenteTro.setName_course(name_course);
            data_set_fenteTro.setId_course(id_course);
            data_set_fenteTro.setName_train(name_train);
            data_set_fenteTro.setId_train(id_train);

            data_set_fenteTro.setDate(currenttime);

            data_set_fenteTro.setStatus(0);
            data_set_fenteTro.setTrain_img(train_img);
            data_set_fenteTro.setCourse_img(course_img);

            data_set_fenteTro.setFile_img(img_file);


            dbAdapter.INSERT_FenteTro(data_set_fenteTro);
            dbAdapter.close();

            // The flag is set only on this path, after the insert, so it turns true once a record
            // has been added.
            sharedPreference.SetStatusFenteTro(true);

            Toast.makeText(contInst, "\u0628\u0647 \u0641\u0627\u06cc\u0644 \u0647\u0627\u06cc \u0646\u0634\u0627\u0646 \u0634\u062f\u0647 \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f", Toast.LENGTH_SHORT).show();
            // finish runs only here; on empty input the screen stays open and shows a toast.
            finish();

        } else {
            Toast.makeText(contInst, " \u0639\u0646\u0648\u0627\u0646 \u0648 \u0645\u062a\u0646 \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0627\u06cc \u0646\u0634\u0627\u0646 \u06a9\u0631\u062f\u0646 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Formats the current moment in the device's default time zone as yyyy-MM-dd HH:mm:ss, a fixed
     * 19-character string. Locale.US keeps the digits ASCII whatever the device locale, so stored
     * values sort as text in time order.
     */
    public String getCurrentTimeUsingCalendar() {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String formattedDate = dateFormat.format(date);
        return formattedDate;
    }

}

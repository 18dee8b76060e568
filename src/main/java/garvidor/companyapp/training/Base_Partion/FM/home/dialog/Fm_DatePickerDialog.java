/*
 * An activity shown as a centered dialog lets the user pick a start and an end date on a Persian
 * calendar and returns them to its caller. The caller's "start" and "end" extras seed two text
 * fields, displayed after passing through Global.get_shamsi_date. Tapping a field opens a
 * PersianDatePickerDialog set to that field's current date, or to today when none is set. Each
 * pick is stored as a Gregorian year-month-day string, while the field shows the Persian date.
 * Submit needs both dates, with start not after end, and returns them under the same keys with
 * RESULT_OK.
 */
package garvidor.companyapp.training.Base_Partion.FM.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

import org.jetbrains.annotations.NotNull;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Fm_DatePickerDialog extends AppCompatActivity {
    /**
     * Gregorian dates built as year-month-day by joining the numbers, so nothing is zero-padded.
     * Null or empty means not chosen yet. Seeded from the intent and replaced by each pick.
     */
    private String startDate, endDate;
    /**
     * Scratch values for the picker's starting date, overwritten on every tvFrom or tvTo call;
     * month is kept 1-based.
     */
    private int year, month, day;
    /**
     * Assigned to this in onCreate and used as the Context for the pickers and toasts, so it is
     * null until onCreate runs.
     */
    public Fm_DatePickerDialog activity;

    public TextView fromView;
    public TextView toView;

    /**
     * The four static methods are the entry points Fm_DatePickerClickListener calls; each forwards
     * to a private handler, which in turn calls the matching public tv method.
     */
    public static void closeClick(Fm_DatePickerDialog dialog, View view) {
        dialog.onCloseClick(view);
    }

    public static void toClick(Fm_DatePickerDialog dialog, View view) {
        dialog.onToClick(view);
    }

    public static void fromClick(Fm_DatePickerDialog dialog, View view) {
        dialog.onFromClick(view);
    }

    public static void submitClick(Fm_DatePickerDialog dialog, View view) {
        dialog.onSubmitClick(view);
    }

    /**
     * The indices passed here must match the switch in Fm_DatePickerClickListener: 0 from, 1 to, 2
     * submit, 3 close.
     */
    private void _bindViews() {
        fromView = (TextView) findViewById(R.id.tvFrom);
        toView = (TextView) findViewById(R.id.tvTo);
        findViewById(R.id.tvFrom).setOnClickListener(new Fm_DatePickerClickListener(this,0));
        findViewById(R.id.tvTo).setOnClickListener(new Fm_DatePickerClickListener(this,1));
        findViewById(R.id.tvSubmit).setOnClickListener(new Fm_DatePickerClickListener(this,2));
        findViewById(R.id.tvClose).setOnClickListener(new Fm_DatePickerClickListener(this,3));
    }
    private void onFromClick(View view) {
        this.tvFrom(view);
    }

    private void onToClick(View view) {
        this.tvTo(view);
    }

    private void onSubmitClick(View view) {
        this.tvSubmit(view);
    }

    private void onCloseClick(View view) {
        this.tvClose(view);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors apply to the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, content height and centered gravity make the activity look like a dialog
        // rather than a full screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_fm_date_picker);
        _bindViews();
        activity = this;
        new ClsSharedPreference(this);
        // Either extra may be missing; its field then keeps the layout's default text, and its
        // picker opens at today.
        startDate=getIntent().getStringExtra("start");
        endDate=getIntent().getStringExtra("end");
        if(startDate!=null)
            fromView.setText(Global.get_shamsi_date(startDate));
        if(endDate!=null)
            toView.setText(Global.get_shamsi_date(endDate));
        // Portrait is forced only below Android O; on newer versions the declared orientation is
        // left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void tvClose(View view) {
        onBackPressed();
    }

    public void tvFrom(View view) {
        // A stored date is passed through get_shamsi_date and split on '-' into year, month and
        // day. That result must have three numeric parts, or parseInt or the array index throws.
        if (startDate!=null&&!startDate.equals("")){
            String selected= Global.get_shamsi_date(startDate);
            year=Integer.parseInt(selected.split("-")[0]);
            month=Integer.parseInt(selected.split("-")[1]);
            day=Integer.parseInt(selected.split("-")[2]);
        }else{
            // With no date yet, today's Persian date seeds the picker; PersianCalendar's month is
            // 0-based, so one is added to match the 1-based month used above.
            PersianCalendar persianCalendar=new PersianCalendar();
            year=persianCalendar.getPersianYear();
            month=persianCalendar.getPersianMonth()+1;
            day=persianCalendar.getPersianDay();
        }
        // Each tap builds a new picker starting at the year, month and day just computed, with
        // 1400 as the lowest year offered. Only the listener below changes the stored date.
        PersianDatePickerDialog initDate = new PersianDatePickerDialog(activity)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بستن")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1400)
                .setMaxYear(-1)
                .setMaxMonth(-1)
                .setMaxDay(-3)
                .setActionTextColor(Color.GRAY)
                .setInitDate(year, month, day)
                .setTitleType(2)
                .setShowInBottomSheet(false)
                .setListener(new PersianPickerListener() {
                    @Override
                    public void onDateSelected(@NotNull PersianPickerDate persianPickerDate) {
                        // Keeps the Gregorian form for submitting and for comparison in valid(),
                        // while the field shows the Persian form; day 5 is written as 5, not 05.
                        startDate=persianPickerDate.getGregorianYear()+"-"+persianPickerDate.getGregorianMonth()+"-"+persianPickerDate.getGregorianDay();
                        fromView.setText(persianPickerDate.getPersianYear()+"-"+persianPickerDate.getPersianMonth()+"-"+persianPickerDate.getPersianDay());
                    }
                    // Dismissing without a pick leaves startDate and the field unchanged.
                    @Override
                    public void onDismissed() {

                    }
                });
        initDate.show();
    }

    public void tvSubmit(View view) {
        // Both dates are required; if either is missing a toast is shown and the dialog stays
        // open.
        if (startDate==null||startDate.equals("")||endDate==null||endDate.equals("")){
            Toast.makeText(activity,"تاریخ شروع و پایان رو وارد نمایید",Toast.LENGTH_SHORT).show();
            return;
        }
        // Returns both dates under the same "start" and "end" keys the caller used to seed this
        // dialog. Closing through tvClose sets no result, which Android reports as
        // RESULT_CANCELED.
        if (valid()){
            Intent returnIntent = new Intent();
            returnIntent.putExtra("start",startDate);
            returnIntent.putExtra("end",endDate);
            setResult(Activity.RESULT_OK,returnIntent);
            // The result is already set, so finishing through onBackPressed delivers it to the
            // caller.
            onBackPressed();
        }
    }

    /**
     * Same flow as tvFrom, but reads and writes endDate and toView, so picking an end date leaves
     * the start untouched.
     */
    public void tvTo(View view) {
        if (endDate!=null&&!endDate.equals("")){
            String selected= Global.get_shamsi_date(endDate);
            year=Integer.parseInt(selected.split("-")[0]);
            month=Integer.parseInt(selected.split("-")[1]);
            day=Integer.parseInt(selected.split("-")[2]);
        }else{
            PersianCalendar persianCalendar=new PersianCalendar();
            year=persianCalendar.getPersianYear();
            month=persianCalendar.getPersianMonth()+1;
            day=persianCalendar.getPersianDay();
        }
        PersianDatePickerDialog initDate = new PersianDatePickerDialog(activity)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بستن")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMinYear(1400)
                .setMaxYear(-1)
                .setMaxMonth(-1)
                .setMaxDay(-3)
                .setActionTextColor(Color.GRAY)
                .setInitDate(year, month, day)
                .setTitleType(2)
                .setShowInBottomSheet(false)
                .setListener(new PersianPickerListener() {
                    @Override
                    public void onDateSelected(@NotNull PersianPickerDate persianPickerDate) {
                        endDate=persianPickerDate.getGregorianYear()+"-"+persianPickerDate.getGregorianMonth()+"-"+persianPickerDate.getGregorianDay();
                        toView.setText(persianPickerDate.getPersianYear()+"-"+persianPickerDate.getPersianMonth()+"-"+persianPickerDate.getPersianDay());
                    }
                    @Override
                    public void onDismissed() {

                    }
                });
        initDate.show();
    }

    /**
     * Equal dates pass; only a start strictly later than the end is rejected, with a toast, and
     * the dialog stays open.
     */
    private boolean valid() {
        boolean isValid = true;
        if (Global.get_timestamp_date(startDate) > Global.get_timestamp_date(endDate)) {
            Toast.makeText(activity, "تاریخ شروع بزرگتر از تاریخ پایان می باشد", Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        return isValid;
    }
}

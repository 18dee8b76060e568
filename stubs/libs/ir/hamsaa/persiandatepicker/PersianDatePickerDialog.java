// Stand-in for the Persian date picker dialog library (ir.hamsaa.persiandatepicker), which no
// registry here serves: only the members this app calls. Dates are converted by JalaliCalendar.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;
import java.util.GregorianCalendar;

import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;
import ir.huri.jcal.JalaliCalendar;

/**
 * A dialog with three wheels (day, month, year) for picking a Persian (Jalali) date, set up with
 * fluent setters and opened with {@link #show()}.
 *
 * <p>Limits: years run from the minimum to the maximum year. In the maximum year the months stop
 * at the maximum month, and in that month the days stop at the maximum day. A negative maximum
 * year, month or day stands for today's; 0 (the default for month and day) means no extra cap.
 *
 * <p>Title types: 1 shows the date as year/month/day, 2 as "day month-name year"; any other value
 * hides the title.
 */
public class PersianDatePickerDialog {
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private final Context context;
    private final JalaliCalendar today = new JalaliCalendar(new GregorianCalendar());
    private String positiveButtonString = "تایید";
    private String negativeButtonString = "انصراف";
    private String todayButtonString = "امروز";
    private boolean todayButtonVisible;
    private int minYear = today.getYear() - 100;
    private int maxYear = today.getYear() + 100;
    private int maxMonth;
    private int maxDay;
    private int initYear = today.getYear();
    private int initMonth = today.getMonth();
    private int initDay = today.getDay();
    private Integer actionTextColor;
    private int titleType;
    private boolean showInBottomSheet;
    private PersianPickerListener listener;

    private NumberPicker yearPicker, monthPicker, dayPicker;
    private TextView titleView;
    private boolean dateSelected;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) {
        positiveButtonString = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String text) {
        negativeButtonString = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String text) {
        todayButtonString = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        todayButtonVisible = visible;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int year) {
        minYear = year;
        return this;
    }

    public PersianDatePickerDialog setMaxYear(int year) {
        maxYear = year;
        return this;
    }

    public PersianDatePickerDialog setMaxMonth(int month) {
        maxMonth = month;
        return this;
    }

    public PersianDatePickerDialog setMaxDay(int day) {
        maxDay = day;
        return this;
    }

    /** The date the wheels start on (month 1 to 12); it is moved inside the limits if needed. */
    public PersianDatePickerDialog setInitDate(int year, int month, int day) {
        initYear = year;
        initMonth = month;
        initDay = day;
        return this;
    }

    /** Text colour of the dialog's buttons. */
    public PersianDatePickerDialog setActionTextColor(int color) {
        actionTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setTitleType(int titleType) {
        this.titleType = titleType;
        return this;
    }

    public PersianDatePickerDialog setShowInBottomSheet(boolean showInBottomSheet) {
        this.showInBottomSheet = showInBottomSheet;
        return this;
    }

    public PersianDatePickerDialog setListener(PersianPickerListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dateSelected = false;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        root.setPadding(padding, padding, padding, dp(8));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setVisibility(titleType == 1 || titleType == 2 ? View.VISIBLE : View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Left to right: day, month, year, so that read right to left it is year, month, day.
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        dayPicker = newWheel(wheels);
        monthPicker = newWheel(wheels);
        yearPicker = newWheel(wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(Math.max(minYear, effectiveMaxYear()));
        setDate(initYear, initMonth, initDay);
        yearPicker.setOnValueChangedListener((picker, oldValue, newValue) -> setDate(newValue, monthPicker.getValue(), dayPicker.getValue()));
        monthPicker.setOnValueChangedListener((picker, oldValue, newValue) -> setDate(yearPicker.getValue(), newValue, dayPicker.getValue()));
        dayPicker.setOnValueChangedListener((picker, oldValue, newValue) -> updateTitle());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button positive = newButton(buttons, positiveButtonString);
        Button negative = newButton(buttons, negativeButtonString);
        if (todayButtonVisible) {
            Button todayButton = newButton(buttons, todayButtonString);
            todayButton.setOnClickListener(v -> setDate(today.getYear(), today.getMonth(), today.getDay()));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final Dialog dialog;
        if (showInBottomSheet) {
            dialog = new BottomSheetDialog(context);
            dialog.setContentView(root);
        } else {
            dialog = new AlertDialog.Builder(context).setView(root).create();
        }
        positive.setOnClickListener(v -> {
            dateSelected = true;
            dialog.dismiss();
            listener.onDateSelected(new PersianPickerDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()));
        });
        negative.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (!dateSelected)
                listener.onDismissed();
        });
        dialog.show();
    }

    /** Moves the wheels to the date, kept inside the limits, and narrows the month and day ranges. */
    private void setDate(int year, int month, int day) {
        year = Math.max(yearPicker.getMinValue(), Math.min(year, yearPicker.getMaxValue()));
        yearPicker.setValue(year);

        int lastMonth = year == effectiveMaxYear() ? effectiveMaxMonth() : 12;
        monthPicker.setDisplayedValues(null);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(lastMonth);
        monthPicker.setDisplayedValues(Arrays.copyOf(MONTH_NAMES, lastMonth));
        month = Math.max(1, Math.min(month, lastMonth));
        monthPicker.setValue(month);

        int lastDay = new JalaliCalendar(year, month, 1).getMonthLength();
        if (year == effectiveMaxYear() && month == effectiveMaxMonth() && maxDay != 0)
            lastDay = Math.min(lastDay, maxDay < 0 ? today.getDay() : maxDay);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(lastDay);
        dayPicker.setValue(Math.max(1, Math.min(day, lastDay)));
        updateTitle();
    }

    private int effectiveMaxYear() {
        return maxYear < 0 ? today.getYear() : maxYear;
    }

    private int effectiveMaxMonth() {
        if (maxMonth < 0)
            return today.getMonth();
        return maxMonth == 0 ? 12 : maxMonth;
    }

    private void updateTitle() {
        int year = yearPicker.getValue(), month = monthPicker.getValue(), day = dayPicker.getValue();
        if (titleType == 1)
            titleView.setText(year + "/" + month + "/" + day);
        else if (titleType == 2)
            titleView.setText(day + " " + MONTH_NAMES[month - 1] + " " + year);
    }

    private NumberPicker newWheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // The wheels are scrolled, not typed into.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private Button newButton(LinearLayout parent, String text) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        if (actionTextColor != null)
            button.setTextColor(actionTextColor);
        parent.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}

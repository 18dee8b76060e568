// Stand-in for the Persian date picker dialog library (ir.hamsaa.persiandatepicker), which no
// registry here serves: only the members this app calls.
package ir.hamsaa.persiandatepicker.api;

/** Told what happened to a PersianDatePickerDialog. */
public interface PersianPickerListener {
    /** The user confirmed this date. */
    void onDateSelected(PersianPickerDate persianPickerDate);

    /** The dialog closed without a date being confirmed. */
    void onDismissed();
}

// Stand-in for the Persian date picker dialog library (ir.hamsaa.persiandatepicker), which no
// registry here serves: only the members this app calls. The conversion is JalaliCalendar's.
package ir.hamsaa.persiandatepicker.api;

import java.util.Calendar;
import java.util.GregorianCalendar;

import ir.huri.jcal.JalaliCalendar;

/** A picked date in both calendars. All months are 1 to 12. */
public class PersianPickerDate {
    private final JalaliCalendar persian;
    private final GregorianCalendar gregorian;

    public PersianPickerDate(int persianYear, int persianMonth, int persianDay) {
        persian = new JalaliCalendar(persianYear, persianMonth, persianDay);
        gregorian = persian.toGregorian();
    }

    public int getPersianYear() {
        return persian.getYear();
    }

    public int getPersianMonth() {
        return persian.getMonth();
    }

    public int getPersianDay() {
        return persian.getDay();
    }

    public int getGregorianYear() {
        return gregorian.get(Calendar.YEAR);
    }

    public int getGregorianMonth() {
        return gregorian.get(Calendar.MONTH) + 1;
    }

    public int getGregorianDay() {
        return gregorian.get(Calendar.DAY_OF_MONTH);
    }
}

// Stand-in for PersianCalendar of persianmaterialdatetimepicker (com.mohamadamin), which no registry
// here serves: only the members this app calls. The conversion is JalaliCalendar's.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

import ir.huri.jcal.JalaliCalendar;

/**
 * A calendar set to now that also reads its date in the Persian (Jalali) calendar. As with
 * java.util.Calendar, the Persian month is zero-based (0 is Farvardin).
 */
public class PersianCalendar extends GregorianCalendar {

    public PersianCalendar() {
        super();
    }

    public int getPersianYear() {
        return new JalaliCalendar(this).getYear();
    }

    /** 0 to 11. */
    public int getPersianMonth() {
        return new JalaliCalendar(this).getMonth() - 1;
    }

    public int getPersianDay() {
        return new JalaliCalendar(this).getDay();
    }
}

// Stand-in for the JalaliCalendar library (ir.huri.jcal), which no registry here serves: only the
// members this app calls, plus getMonthLength for the Persian date picker stand-in.
package ir.huri.jcal;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A Jalali (Persian solar) date: year, month 1 to 12 and day, with conversion to and from the
 * Gregorian calendar. Months 1 to 6 have 31 days, 7 to 11 have 30 and month 12 has 29, or 30 in
 * a leap year. Leap years follow the 33-year arithmetic rule (8 leap years per 33), which agrees
 * with the official calendar for the years this app deals with.
 */
public class JalaliCalendar {
    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;
    /** Days in one 33-year cycle: 33 * 365 + 8 leap days. */
    private static final int DAYS_PER_CYCLE = 12053;
    /** 1 Farvardin 1400 fell on 21 March 2021; day counts are taken from there. */
    private static final int ANCHOR_YEAR = 1400;
    private static final long ANCHOR_EPOCH_DAY = gregorianToEpochDay(2021, 3, 21);

    private final int year;
    private final int month;
    private final int day;

    public JalaliCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The Jalali date of the calendar's year, month and day (its time of day is ignored). */
    public JalaliCalendar(GregorianCalendar gregorianCalendar) {
        long epochDay = gregorianToEpochDay(gregorianCalendar.get(Calendar.YEAR),
                gregorianCalendar.get(Calendar.MONTH) + 1, gregorianCalendar.get(Calendar.DAY_OF_MONTH));
        long rest = epochDay - ANCHOR_EPOCH_DAY;
        long cycles = floorDiv(rest, DAYS_PER_CYCLE);
        int y = (int) (ANCHOR_YEAR + 33 * cycles);
        rest -= cycles * DAYS_PER_CYCLE;
        while (rest >= yearLength(y)) {
            rest -= yearLength(y);
            y++;
        }
        int dayOfYear = (int) rest;
        year = y;
        if (dayOfYear < 186) {
            month = dayOfYear / 31 + 1;
            day = dayOfYear % 31 + 1;
        } else {
            month = (dayOfYear - 186) / 30 + 7;
            day = (dayOfYear - 186) % 30 + 1;
        }
    }

    /** The same day in the Gregorian calendar, at midnight in the default time zone. */
    public GregorianCalendar toGregorian() {
        long cycles = floorDiv(year - ANCHOR_YEAR, 33);
        long days = cycles * DAYS_PER_CYCLE;
        for (int y = (int) (ANCHOR_YEAR + 33 * cycles); y < year; y++)
            days += yearLength(y);
        days += month <= 6 ? (month - 1) * 31 : 186 + (month - 7) * 30;
        days += day - 1;

        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.setTimeInMillis((ANCHOR_EPOCH_DAY + days) * MILLIS_PER_DAY);
        return new GregorianCalendar(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Number of days in this date's month. */
    public int getMonthLength() {
        if (month <= 6)
            return 31;
        if (month <= 11)
            return 30;
        return isLeapYear(year) ? 30 : 29;
    }

    private static boolean isLeapYear(int year) {
        long r = (25L * year + 11) % 33;
        return (r < 0 ? r + 33 : r) < 8;
    }

    private static int yearLength(int year) {
        return isLeapYear(year) ? 366 : 365;
    }

    /** Days since 1 January 1970 of a Gregorian date (month 1 to 12). */
    private static long gregorianToEpochDay(int year, int month, int day) {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month - 1, day);
        return floorDiv(utc.getTimeInMillis(), MILLIS_PER_DAY);
    }

    /** Division rounding towards negative infinity (Math.floorDiv needs Android API 24). */
    private static long floorDiv(long a, long b) {
        long q = a / b;
        return (a % b != 0 && (a < 0) != (b < 0)) ? q - 1 : q;
    }
}

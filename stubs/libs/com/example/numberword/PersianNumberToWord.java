// Stand-in for the PersianNumberToWord sample class (com.example.numberword), which no registry
// here serves: only the member this app calls.
package com.example.numberword;

import java.math.BigDecimal;
import java.math.BigInteger;

/** Spells whole numbers in Persian words. */
public class PersianNumberToWord {
    private static final String[] ONES = {"", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه"};
    private static final String[] TEENS = {"ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"};
    private static final String[] TENS = {"", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود"};
    private static final String[] HUNDREDS = {"", "صد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد"};
    /** Names of 10^0, 10^3, 10^6, ... (short scale, as used in Iran). */
    private static final String[] SCALES = {"", "هزار", "میلیون", "میلیارد", "تریلیون", "کوادریلیون", "کوینتیلیون"};
    private static final BigInteger THOUSAND = BigInteger.valueOf(1000);

    /**
     * The whole part of number in words followed by a space and unit (e.g. "تومان"); parts are
     * joined with " و ", so 2,500,000,000 gives "دو میلیارد و پانصد میلیون تومان". An empty unit
     * adds nothing.
     */
    public static String onWork(BigDecimal number, String unit) {
        BigInteger whole = number.toBigInteger();
        String words;
        if (whole.signum() == 0) {
            words = "صفر";
        } else {
            words = spell(whole.abs());
            if (whole.signum() < 0)
                words = "منفی " + words;
        }
        return unit.isEmpty() ? words : words + " " + unit;
    }

    private static String spell(BigInteger number) {
        StringBuilder result = new StringBuilder();
        int scale = 0;
        while (number.signum() > 0) {
            if (scale >= SCALES.length)
                throw new IllegalArgumentException("Number too large to spell: " + number);
            int group = number.mod(THOUSAND).intValue();
            number = number.divide(THOUSAND);
            if (group != 0) {
                // A lone thousand is just "هزار"; larger scales keep the "یک".
                String part = group == 1 && scale == 1 ? SCALES[1]
                        : scale == 0 ? spellGroup(group) : spellGroup(group) + " " + SCALES[scale];
                result.insert(0, result.length() == 0 ? part : part + " و ");
            }
            scale++;
        }
        return result.toString();
    }

    /** 1 to 999 in words. */
    private static String spellGroup(int n) {
        StringBuilder words = new StringBuilder();
        if (n >= 100) {
            words.append(HUNDREDS[n / 100]);
            n %= 100;
        }
        if (n == 0)
            return words.toString();
        if (words.length() > 0)
            words.append(" و ");
        if (n < 10) {
            words.append(ONES[n]);
        } else if (n < 20) {
            words.append(TEENS[n - 10]);
        } else {
            words.append(TENS[n / 10]);
            if (n % 10 != 0)
                words.append(" و ").append(ONES[n % 10]);
        }
        return words.toString();
    }
}

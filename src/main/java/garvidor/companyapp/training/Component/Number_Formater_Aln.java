package garvidor.companyapp.training.Component;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formatting for display: money amounts with "," thousand separators, and Latin digits
 * turned into Persian ones.
 */
public class Number_Formater_Aln {

    /**
     * "1500000" gives "1,500,000". A fraction is rounded to whole units. Text that is not a number
     * throws NumberFormatException.
     */
    public String GetMoneyFormat(String number) {
        DecimalFormat format = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(new BigDecimal(number.trim()));
    }

    /**
     * Replaces each digit 0-9 with the Persian digit ۰-۹ and leaves every other character as it is.
     */
    public String replaceEngToArb(String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                result.append((char) ('\u06F0' + (c - '0')));
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}

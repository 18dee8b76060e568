package garvidor.companyapp.training.Component;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Regroups the number typed into an EditText with "," thousand separators ("1234567" shows as
 * "1,234,567") and keeps the cursor at the end. Text that is not all digits is left as it is.
 */
public class NumberTextWatcherForThousand implements TextWatcher {

    private final EditText editText;

    public NumberTextWatcherForThousand(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = trimCommaOfString(s.toString());
        if (digits.isEmpty() || !digits.matches("[0-9]+")) {
            return;
        }
        String grouped = groupThousands(digits);
        if (grouped.equals(s.toString())) {
            return;
        }
        // The listener is taken off while the text is replaced, so the change does not come back
        // here.
        editText.removeTextChangedListener(this);
        editText.setText(grouped);
        editText.setSelection(editText.getText().length());
        editText.addTextChangedListener(this);
    }

    /**
     * Removes every "," from the text: "1,200,000" gives "1200000".
     */
    public static String trimCommaOfString(String string) {
        return string.replace(",", "");
    }

    private static String groupThousands(String digits) {
        StringBuilder result = new StringBuilder();
        int firstGroup = digits.length() % 3;
        if (firstGroup == 0) {
            firstGroup = 3;
        }
        result.append(digits, 0, firstGroup);
        for (int i = firstGroup; i < digits.length(); i += 3) {
            result.append(',').append(digits, i, i + 3);
        }
        return result.toString();
    }
}

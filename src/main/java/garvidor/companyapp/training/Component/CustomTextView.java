package garvidor.companyapp.training.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the app's default font (set by ViewPump), sized once at construction from the stored
 * font size setting: Large adds 8 px, Small takes 8 px off, Medium keeps the size. Later changes
 * to the setting do not affect views that already exist.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        applyFontSize();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontSize();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFontSize();
    }

    private void applyFontSize() {
        String fontSize = new ClsSharedPreference(getContext()).get_font_size();
        switch (fontSize) {
            case "Large":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() + 8);
                break;

            case "Small":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 8);
                break;
        }
    }
}

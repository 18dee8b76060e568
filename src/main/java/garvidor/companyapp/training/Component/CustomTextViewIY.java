/*
 * Text view that loads the IRANYEKANL asset font and then changes its text size from the saved
 * font-size setting. Medium keeps the size, Large adds 8 pixels, Small subtracts 8, and any other
 * value leaves the size as it is. The setting is read once, at construction, so a change affects
 * only views created afterwards. All three constructors repeat the same steps.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextViewIY extends AppCompatTextView {
    private String FontSize;
    private ClsSharedPreference sharedPreference;


    public CustomTextViewIY(Context context) {
        super(context);
        sharedPreference = new ClsSharedPreference(context);
        // get_font_size must not return null, because a switch on a null string throws.
        FontSize = sharedPreference.get_font_size();
        init();

        // getTextSize returns pixels, so the unit must be PX to avoid scaling twice. For example,
        // 14sp at density 3 is 42px, which becomes 50px for Large and 34px for Small.
        switch (FontSize) {
            case "Medium":
                // Sets the same size again, so Medium has no visible effect.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
                break;

            case "Large":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() + 8);
                break;

            case "Small":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 8);
                break;
        }
    }

    /**
     * XML inflation path: super has already applied the size from the attributes, and the setting
     * shifts that size.
     */
    public CustomTextViewIY(Context context, AttributeSet attrs) {
        super(context, attrs);
        sharedPreference = new ClsSharedPreference(context);
        FontSize = sharedPreference.get_font_size();
        init();

        switch (FontSize) {
            case "Medium":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
                break;

            case "Large":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() + 8);
                break;

            case "Small":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 8);
                break;
        }
    }

    /**
     * Same steps as the other constructors, with the style given by defStyle applied first by
     * super.
     */
    public CustomTextViewIY(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        sharedPreference = new ClsSharedPreference(context);
        FontSize = sharedPreference.get_font_size();
        init();

        switch (FontSize) {
            case "Medium":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
                break;

            case "Large":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() + 8);
                break;

            case "Small":
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 8);
                break;
        }
    }

    public void init() {
        // Loads the font from assets/fonts on every construction, so the file must be in the
        // assets folder.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/IRANYEKANL.TTF");
        setTypeface(tf, Typeface.NORMAL);
    }
}

/*
 * Radio button that applies a male-style background drawable from every constructor, for both code
 * and XML inflation.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import garvidor.companyapp.training.R;

public class CustomRadioButtonMale extends androidx.appcompat.widget.AppCompatRadioButton {

    public CustomRadioButtonMale(Context context) {
        super(context);
        init();
    }

    public CustomRadioButtonMale(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRadioButtonMale(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called after super in all three constructors, so it overrides any XML background.
     */
    private void init() {
        setBackgroundResource(R.drawable.custom_radiobutton_male);
    }
}

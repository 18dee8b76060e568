/*
 * maxLength is read from the layout at inflation, and the onTextChanged override compares each new
 * text length with it, calling the listener when an insertion completes the code.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText for a verification code: once as many characters as android:maxLength (4 when not
 * set) have been entered, the OnPinEnteredListener gets the code.
 */
public class PinEntryEditText extends AppCompatEditText {

    /**
     * Namespace under which the android: attributes of layout XML are looked up.
     */
    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }

    private int maxLength = 4;
    private OnPinEnteredListener onPinEnteredListener;

    /**
     * Built in code there are no attributes, so the limit stays 4.
     */
    public PinEntryEditText(Context context) {
        super(context);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readMaxLength(attrs);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readMaxLength(attrs);
    }

    private void readMaxLength(AttributeSet attrs) {
        // Falls back to the current value, 4, when the layout sets no android:maxLength.
        maxLength = attrs.getAttributeIntValue(ANDROID_NAMESPACE, "maxLength", maxLength);
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.onPinEnteredListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // lengthAfter > lengthBefore limits this to insertions, so deleting back down to full
        // length or replacing one character of a full code does not call the listener again.
        if (onPinEnteredListener != null && text.length() == maxLength && lengthAfter > lengthBefore) {
            onPinEnteredListener.onPinEntered(text);
        }
    }
}

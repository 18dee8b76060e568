/*
 * Counts down a fixed duration with one tick per second. Each tick splits the remaining time into
 * days, hours, minutes and seconds and writes each as a zero-padded number into its own TextView.
 * When the timer ends it hides the countdown layout and the close button and removes the button's
 * click listener. Nothing runs until the inherited start() is called on the instance.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.os.CountDownTimer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

// CountDownTimer of Act_Main: shows the remaining days/hours/minutes/seconds every second
// and hides the countdown views when finished
class Act_Main$7 extends CountDownTimer {

    public final FrameLayout countdownLayout;

    public final ImageView closeButton;

    public final TextView dayText;

    public final TextView hourText;

    public final TextView minuteText;

    public final TextView secondText;

    /**
     * j is the total duration in milliseconds; 1000 ms is the tick interval passed to
     * CountDownTimer.
     */
    public Act_Main$7(long j, TextView dayText, TextView hourText, TextView minuteText,
            TextView secondText, FrameLayout countdownLayout, ImageView closeButton) {
        super(j, 1000L);
        this.dayText = dayText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
        this.countdownLayout = countdownLayout;
        this.closeButton = closeButton;
    }

    @Override
    public void onFinish() {
        this.countdownLayout.setVisibility(8);
        this.closeButton.setVisibility(8);
        this.closeButton.setOnClickListener(null);
    }

    @Override
    public void onTick(long j) {
        // Whole seconds left, truncated. For example, j = 93,784,000 ms gives 93,784 s, which
        // splits into 1 day, 2 hours, 3 minutes and 4 seconds, shown as 01, 02, 03 and 04.
        long j2 = j / 1000;
        long j3 = j2 / 86400;
        long j4 = (j2 % 86400) / 3600;
        long j5 = (j2 % 3600) / 60;
        long j6 = j2 % 60;
        // Locale.US keeps the digits ASCII whatever the device locale. %02d pads only to a minimum
        // of two digits, so 100 or more days show three.
        Locale locale = Locale.US;
        Object[] objArr = new Object[1];
        objArr[0] = Long.valueOf(j3);
        String format = String.format(locale, "%02d", objArr);
        TextView textView = this.dayText;
        textView.setText(format);
        Locale locale2 = Locale.US;
        Object[] objArr2 = new Object[1];
        objArr2[0] = Long.valueOf(j4);
        String format2 = String.format(locale2, "%02d", objArr2);
        TextView textView2 = this.hourText;
        textView2.setText(format2);
        Locale locale3 = Locale.US;
        Object[] objArr3 = new Object[1];
        objArr3[0] = Long.valueOf(j5);
        String format3 = String.format(locale3, "%02d", objArr3);
        TextView textView3 = this.minuteText;
        textView3.setText(format3);
        Locale locale4 = Locale.US;
        Object[] objArr4 = new Object[1];
        objArr4[0] = Long.valueOf(j6);
        String format4 = String.format(locale4, "%02d", objArr4);
        TextView textView4 = this.secondText;
        textView4.setText(format4);
    }
}

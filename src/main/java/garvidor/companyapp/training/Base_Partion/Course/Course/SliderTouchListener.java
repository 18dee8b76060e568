package garvidor.companyapp.training.Base_Partion.Course.Course;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;

/**
 * Touch listener of an image slider: the kind selects which screen's touch handler gets the
 * event, together with the slider's list, so auto sliding pauses while the user drags.
 */
public final class SliderTouchListener implements View.OnTouchListener {
    public final Object target;
    public final List list;
    public final int kind;

    public SliderTouchListener(Object target, List list, int kind) {
        this.target = target;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 4:
                return Act_Training_Single.invokeSliderTouch((Act_Training_Single) target, list, view, event);
            // No other kind is handed out; returning false leaves the event to the pager.
            default:
                return false;
        }
    }
}

// The runnable that Act_Training_Single's slider posts; kind 5 is the slider's auto-advance.
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

public final class SliderAutoAdvance implements Runnable {
    public final int size;
    public final int kind;
    public final Object target;

    public SliderAutoAdvance(int size, int kind, Object target) {
        this.size = size;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                // moves the slider one page on (back to the first after the last) and posts
                // itself again, like Act_Course_Single_New's slider runnable
                Act_Training_Single.invokeSlideNext((Act_Training_Single) target, size);
                break;
            // No other kind is handed out.
            default:
                break;
        }
    }
}

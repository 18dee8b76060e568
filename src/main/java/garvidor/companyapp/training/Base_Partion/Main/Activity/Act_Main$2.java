package garvidor.companyapp.training.Base_Partion.Main.Activity;

// Runnable of Act_Main that hides its new-version layout
class Act_Main$2 implements Runnable {
    // Activity whose layout gets hidden
    public final Act_Main Act_Main_this;

    public Act_Main$2(Act_Main act_Main) {
        this.Act_Main_this = act_Main;
    }

    @Override
    public void run() {
        // 8 is View.GONE, so the layout also stops taking space.
        this.Act_Main_this.newVersionLayout.setVisibility(8);
    }
}

/*
 * Click listener that sends a click, together with the Ser_Sliders object captured at
 * construction, to a static Act_Main handler: action 0 goes to onBannerOneClick and every other
 * value goes to onBannerTwoClick.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;

public final class SliderClickListener implements View.OnClickListener {
    public final int action;
    public final Act_Main activity;
    public final Ser_Sliders sliders;

    public SliderClickListener(Act_Main act_main, Ser_Sliders sliders, int action) {
        this.action = action;
        this.activity = act_main;
        this.sliders = sliders;
    }

    @Override
    public final void onClick(View view) {
        // The handler gets the slider instance passed to the constructor, not data read at click
        // time.
        Ser_Sliders ser_sliders = this.sliders;
        Act_Main act_main = this.activity;

        switch (this.action) {
            case 0: Act_Main.onBannerOneClick(act_main, ser_sliders, view); break;
            default: Act_Main.onBannerTwoClick(act_main, ser_sliders, view); break;
        }
    }
}

/*
 * Handles clicks for rows of Adapter_Btn_Main_Daynamic. Each instance stores the adapter, a row
 * position and a kind. Kind 0 sends the click to the adapter's static onCardClick; every other
 * kind goes to onTitleClick. Both receive the stored adapter, the stored position and the clicked
 * view.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final Adapter_Btn_Main_Daynamic adapter;

    public final int kind;
    public final int position;

    public ButtonClickListener(Adapter_Btn_Main_Daynamic adapter_Btn_Main_Daynamic, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter_Btn_Main_Daynamic;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Adapter_Btn_Main_Daynamic adapter_Btn_Main_Daynamic = this.adapter;
        // The kind, position and adapter are fixed when the listener is created, so a click always
        // reports the position given at that time.
        switch (kind) {
            case 0:
                Adapter_Btn_Main_Daynamic.onCardClick(adapter_Btn_Main_Daynamic, position, view);
                return;
            default:
                Adapter_Btn_Main_Daynamic.onTitleClick(adapter_Btn_Main_Daynamic, position, view);
                return;
        }
    }
}

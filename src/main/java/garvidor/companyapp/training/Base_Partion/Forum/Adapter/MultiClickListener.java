/*
 * Routes a tap to one of six static entry points across different adapters and Global, chosen by
 * kind. The target and payload are stored as Object and cast on each click to the types that kind
 * expects, so a listener built with a mismatched pair throws ClassCastException only when it is
 * tapped.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Reference;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main_Daynamic;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.devices.DeviceAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The object whose entry point is called: an adapter for kinds 0 to 4, or a Dialog_Custom for
     * the default case.
     */
    public final Object target;
    /**
     * The extra argument for that kind: a holder, a reference, a Context or a device record.
     */
    public final Object payload;

    public MultiClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                Adapter_Add_Hashtag.onHashtagClicked(((Adapter_Add_Hashtag) target), ((Adapter_Add_Hashtag.ItemViewHolder) payload), v);
                return;
            case 1:
                Adapter_Froum_Single.onReferenceClicked(((Adapter_Froum_Single) target), ((Obj_Reference) payload), v);
                return;
            case 2:
                Adapter_answer_childern_forum.invokeSetReferenceLambda(((Adapter_answer_childern_forum) target), ((Obj_Reference) payload), v);
                return;
            case 3:
                Adapter_Btn_Main_Daynamic.onDialogLoginClick(((Adapter_Btn_Main_Daynamic) target), ((Context) payload), v);
                return;
            case 4:
                DeviceAdapter.handleDeleteClick(((DeviceAdapter) target), ((Ser_Devices) payload), v);
                return;
            // Any kind above 4, or a negative kind, falls through here and is handled as a login
            // click on a dialog.
            default:
                Global.onLoginClicked(((Dialog_Custom) target), ((Context) payload), v);
                return;
        }
    }
}

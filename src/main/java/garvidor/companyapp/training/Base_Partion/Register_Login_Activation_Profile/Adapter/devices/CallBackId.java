/*
 * Callback that passes a tapped Ser_Devices item from a device list to its owner.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.devices;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;

public interface CallBackId {
    void callBac(Ser_Devices data);
}

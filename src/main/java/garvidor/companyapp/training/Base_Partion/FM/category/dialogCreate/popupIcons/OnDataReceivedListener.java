/*
 * Callback the icon popup uses to hand the chosen category icon back to its opener.
 */
package garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate.popupIcons;

import garvidor.companyapp.training.Base_Partion.FM.models.ObjFmCategory;

public interface OnDataReceivedListener {
    void onSelectIconListener(ObjFmCategory icon);
}

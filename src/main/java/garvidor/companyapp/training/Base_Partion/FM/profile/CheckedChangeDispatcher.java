/*
 * Forwards a compound button's checked-state change to one of three static handlers on
 * FM_ProfileActivity, picked by an index fixed at construction, so one listener class can serve
 * several widgets.
 */
package garvidor.companyapp.training.Base_Partion.FM.profile;

import android.widget.CompoundButton;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener { 
 public final int caseIndex; 
 public final FM_ProfileActivity activity; 
 
 public CheckedChangeDispatcher(FM_ProfileActivity activity, int caseIndex) { 
 this.caseIndex = caseIndex; 
 this.activity = activity; 
 } 

 
 @Override 
 public final void onCheckedChanged(CompoundButton arg0, boolean arg1) { 
 // Any index other than 0 or 1, such as 2 or -1, falls to the default and reaches
 // onOutsideIranChecked.
 switch(caseIndex) { 
 case 0: 
 FM_ProfileActivity.onMaleChecked(activity, arg0, arg1); 
 break;
 case 1: 
 FM_ProfileActivity.onFemaleChecked(activity, arg0, arg1); 
 break;
 default: 
 FM_ProfileActivity.onOutsideIranChecked(activity, arg0, arg1); 
 break;
 } 
 } 
}

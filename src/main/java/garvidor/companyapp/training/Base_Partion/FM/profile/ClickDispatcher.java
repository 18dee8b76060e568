/*
 * Forwards a view click to one of ten static handlers on FM_ProfileActivity, picked by an index
 * fixed at construction, so one listener class serves several clickable widgets on the profile
 * screen.
 */
package garvidor.companyapp.training.Base_Partion.FM.profile;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener { 
 public final int caseIndex; 
 public final FM_ProfileActivity activity; 
 
 public ClickDispatcher(FM_ProfileActivity activity, int caseIndex) { 
 this.caseIndex = caseIndex; 
 this.activity = activity; 
 } 

 
 @Override 
 public final void onClick(View arg0) { 
 // Indices 0 to 8 each map to one handler, and every other value, such as 9 or -1, reaches
 // onSubmitClick. A new case therefore needs an index that no widget already uses for submit.
 switch(caseIndex) { 
 case 0: 
 FM_ProfileActivity.onBackClick(activity, arg0);
 break;
 case 1: 
 FM_ProfileActivity.onPhotoClick(activity, arg0);
 break;
 case 2: 
 FM_ProfileActivity.onPhotoPlaceholderClick(activity, arg0);
 break;
 case 3: 
 FM_ProfileActivity.onTryConnectionRetryClick(activity, arg0);
 break;
 case 4: 
 FM_ProfileActivity.onTryConnectionClick(activity, arg0);
 break;
 case 5: 
 FM_ProfileActivity.onDeletePicClick(activity, arg0);
 break;
 case 6: 
 FM_ProfileActivity.onRetryStateClick(activity, arg0);
 break;
 case 7: 
 FM_ProfileActivity.onRetryCityClick(activity, arg0);
 break;
 case 8: 
 FM_ProfileActivity.onBirthdayClick(activity, arg0);
 break;
 default: 
 FM_ProfileActivity.onSubmitClick(activity, arg0);
 break;
 } 
 } 
}

/*
 * Maps an index fixed at construction to an Act_Gift_List action: 0 opens the add screen, 1 and 2
 * both reload the list, and any other value goes back.
 */
package garvidor.companyapp.training.Base_Partion.Gift;

import android.view.View;

public final class GiftListClickListener implements View.OnClickListener{

  public final int index;

  public final Act_Gift_List target;

  public GiftListClickListener(Act_Gift_List target, int index) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {

      case 0:
        target.fab_add(view);
        break;

      case 1:
        target.clicktvAll_tryconnection();
        break;

      case 2:
        target.clicktvAll_tryconnection();
        break;

      // Index 3, which is the back button, and any unexpected index all finish the activity.
      default:
        target.back(view);
        break;
    }
  }
}

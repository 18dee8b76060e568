/*
 * Routes clicks on Act_Gift_Add views to its handlers using the index fixed at construction: 0
 * back, 1 percent input, 2 share, 3 copy gift code, 4 copy reagent code, 5 try connection, 6 retry
 * train.
 */
package garvidor.companyapp.training.Base_Partion.Gift;

import android.view.View;

public final class GiftAddClickListener implements View.OnClickListener{

  public final int index;

  public final Act_Gift_Add target;

  public GiftAddClickListener(Act_Gift_Add target, int index) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {

      case 0:
        target.back(view);
        break;

      case 1:
        target.call_inputpercent(view);
        break;

      case 2:
        target.share(view);
        break;

      case 3:
        target.copyGiftCode(view);
        break;

      case 4:
        target.copyReagentCode(view);
        break;

      case 5:
        target.clicktvAll_tryconnection();
        break;

      case 6:
        target.clicktvRetrytrain();
        break;

      // Any index not listed above, such as 7 or a negative value, goes to clicktvRetrycourse.
      default:
        target.clicktvRetrycourse();
        break;
    }
  }
}

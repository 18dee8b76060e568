/*
 * Routes a view click to a static onItemClick-style handler on one of ten adapter types. The
 * integer kind picks the handler, target is cast to that adapter type, and the stored position and
 * clicked view are passed along. All three values are final, so each listener instance is fixed to
 * one row of one adapter. If target's class does not match what kind selects, the cast throws
 * ClassCastException only when the click happens.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ReadyAnswer.Adapter_ReadyAnswer;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Add_Hashtag;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Category_Child;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Slider;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Message;
import garvidor.companyapp.training.Base_Partion.Teachers.Adapters.Adapter_Teachers_list;
import garvidor.companyapp.training.Base_Partion.UsersResults.data.Adapter_UsersResults;

// Forwards a click to the handler of the target selected by kind.
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * The parameter order is position, kind, target, which differs from the field order. Callers
     * must pass the row index first.
     */
    public DispatchClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int k = kind;
        int p = position;
        Object t = target;
        // Only these kinds have their own case: 0, 4, 5, 6, 8, 9, 10, 11 and 13. For example, kind
        // 3 has no case and goes to the default branch.
        switch (k) {
            case 0:
                Adapter_Address_List.onItemClick(((Adapter_Address_List) t), p, v);
                return;
            case 4:
                Adapter_ReadyAnswer.onItemClick(((Adapter_ReadyAnswer) t), p, v);
                return;
            case 5:
                Adapter_Add_Hashtag.onItemClick(((Adapter_Add_Hashtag) t), p, v);
                return;
            case 6:
                Adapter_Category_Child.onItemClick(((Adapter_Category_Child) t), p, v);
                return;
            case 8:
                Adapter_category.onItemClicked(((Adapter_category) t), p, v);
                return;
            case 9:
                AdapterPager_Slider.onItemClick(((AdapterPager_Slider) t), p, v);
                return;
            case 10:
                Adapter_Ads.onItemClick(((Adapter_Ads) t), p, v);
                return;
            case 11:
                Adapter_Message.onItemClick(((Adapter_Message) t), p, v);
                return;
            case 13:
                Adapter_Teachers_list.onItemClick(((Adapter_Teachers_list) t), p, v);
                return;
            // Any other kind, including negatives, lands here. target is then cast to
            // Adapter_UsersResults.
            default:
                Adapter_UsersResults.onItemClick(((Adapter_UsersResults) t), p, v);
        }
    }
}

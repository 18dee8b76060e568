package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;

/** The tab strip of the discussion screen: the forum's tab strip over a ViewPager_Forum. */
public class Adapter_DisscussTab extends Adapter_ForumTab {

    public Adapter_DisscussTab(Context context, ViewPager viewPager) {
        super(context, viewPager);
    }
}

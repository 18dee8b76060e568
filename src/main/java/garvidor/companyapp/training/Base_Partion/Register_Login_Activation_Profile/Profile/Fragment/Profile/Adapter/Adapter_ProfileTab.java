package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;

/** The tab strip of the profile screens: the forum's tab strip over a ViewPager_Forum. */
public class Adapter_ProfileTab extends Adapter_ForumTab {

    public Adapter_ProfileTab(Context context, ViewPager viewPager) {
        super(context, viewPager);
    }
}

package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;

/**
 * A tab strip for a pager of favourites: the forum's tab strip over a ViewPager_Forum. Its holders are
 * the default target of ViewClickDispatcher; no screen builds it yet (the favourites screen shows a
 * single list).
 */
public class Adapter_ViewPagerUserFav extends Adapter_ForumTab {

    public Adapter_ViewPagerUserFav(Context context, ViewPager viewPager) {
        super(context, viewPager);
    }
}

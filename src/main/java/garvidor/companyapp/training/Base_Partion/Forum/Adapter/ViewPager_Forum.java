package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * Pager adapter over a fixed list of tabs (forum, search, training, profile). getItem returns the
 * fragment held in the list, so callers can cast it and call into the page shown.
 */
public class ViewPager_Forum extends FragmentPagerAdapter {
    private final List<ForumViewPagerModel> fragmentList;

    public ViewPager_Forum(FragmentManager fm, List<ForumViewPagerModel> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position).getFragment();
    }

    /**
     * Keeps the fragment the pager really shows in the list: after a recreate that is the one the
     * fragment manager restored, not the one the caller created.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentList.get(position).setFragment(fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentList.get(position).getTitle();
    }

    /**
     * The list given to the constructor, not a copy.
     */
    public List<ForumViewPagerModel> getFragmentList() {
        return fragmentList;
    }
}

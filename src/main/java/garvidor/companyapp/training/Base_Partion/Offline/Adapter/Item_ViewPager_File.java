/*
 * Holds fragments and their tab titles in two parallel lists that only the add methods fill, so
 * index i of one matches index i of the other. The pager reads both by position.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments in the order they are added; a page added with a title shows it on its tab.
 */
public class Item_ViewPager_File extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public Item_ViewPager_File(FragmentManager manager) {
        super(manager);
    }

    public void addFragmentWithTitle(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Adds with a null title, so getPageTitle returns null for that page.
     */
    public void addFragments(Fragment fragment) {
        addFragmentWithTitle(fragment, null);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone. Both lists grow together, so every valid position
        // also has a title entry.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

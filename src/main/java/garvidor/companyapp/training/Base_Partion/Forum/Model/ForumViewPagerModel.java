package garvidor.companyapp.training.Base_Partion.Forum.Model;

import androidx.fragment.app.Fragment;

/**
 * One tab of a tabbed pager (forum, search, training, profile): its title and its page.
 */
public class ForumViewPagerModel {
    /**
     * Tab title.
     */
    private String title;
    /**
     * The page shown under the tab.
     */
    private Fragment fragment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}

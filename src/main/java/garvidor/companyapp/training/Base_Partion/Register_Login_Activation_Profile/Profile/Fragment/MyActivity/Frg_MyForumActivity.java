/*
 * Hosts a two-tab pager of the user's own forum answers and questions. onCreateView binds the
 * pager and tab strip, then hands control to MyForumActivityPresenter, which later calls back
 * OnCreateFrags with the page models. Only then are the pager adapter, tab strip and page listener
 * installed. Selecting a page asks that page's fragment to reload its list, and a delayed post
 * moves the pager once after setup. onDestroyView cancels that post and disposes the presenter's
 * subscription, so neither can reach a torn-down view.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumAnswer.Frg_MyForumAnswer;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumQuestion.Frg_MyForumQuestion;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Frg_MyForumActivity extends BaseFragment implements MyForumActivityView {

    public RtlViewPager viewPager;
    public RecyclerTabLayout tabLayout;
    private Context contInst;
    private MyForumActivityPresenter presenter;
    /**
     * Kept so onPageSelected and scrollToLastPage can read the pages; it stays null until
     * OnCreateFrags runs.
     */
    private ViewPager_Forum adapter;
    /**
     * Created in OnCreateFrags and null-checked in onDestroyView, because the view can be
     * destroyed before the presenter's callback arrives.
     */
    private Handler handler;
    /**
     * Index of the last selected page, rewritten in onPageSelected; the initial 1 holds only until
     * the first selection event.
     */
    public int pageViewPager = 1;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_my_forum_activity, container, false);
        _bindViews(v);
        contInst = getActivity();
        presenter = new MyForumActivityPresenter(this, contInst);
        // Must come after _bindViews, because the presenter's callback uses viewPager and
        // tabLayout. That callback arrives on a later main-thread pass, not inside this call.
        presenter.OnCreate();

        return v;
    }

    @Override
    public void onDestroyView() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (presenter != null)
            presenter.onDestroy();
        super.onDestroyView();
    }

    private void _bindViews(View v) {
        viewPager = v.findViewById(R.id.view_pager);
        tabLayout = v.findViewById(R.id.recycler_tab_layout);
    }

    @Override
    public void OnCreateFrags(final List<ForumViewPagerModel> forumViewPagerModels) {
        adapter = new ViewPager_Forum(getChildFragmentManager(), forumViewPagerModels);
        viewPager.setAdapter(adapter);
        // A limit of 2 on each side covers both pages the presenter supplies, so switching tabs
        // does not tear down the other page's views that its InitList needs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setUpWithAdapter(new Adapter_ForumTab(this.contInst, viewPager));
        // Only onPageSelected does any work; the other PageIndicator methods are required by the
        // interface and are left empty.
        viewPager.addOnPageChangeListener(new PageIndicator() {
            @Override
            public void setViewPager(ViewPager view) {

            }

            @Override
            public void setViewPager(ViewPager view, int initialPosition) {

            }

            @Override
            public void notifyDataSetChanged() {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                pageViewPager = pos;
                // The position indexes the same model list the presenter built: 0 is the answers
                // fragment and 1 is the questions fragment.
                Fragment f = adapter.getFragmentList().get(pageViewPager).getFragment();
                // The selected page reloads from page one each time it comes into view, so its
                // list reflects its current search and filter.
                if (f instanceof Frg_MyForumQuestion)
                    ((Frg_MyForumQuestion) f).InitList();
                else if (f instanceof Frg_MyForumAnswer)
                    ((Frg_MyForumAnswer) f).InitList();

            }

            @Override
            public void setCurrentItem(int item) {

            }

            @Override
            public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

            }
        });
        handler = new Handler();
        // Posted 100 ms later so the pager has set up its pages before the jump; onDestroyView
        // removes the callback if it has not run yet.
        handler.postDelayed(() -> {
            scrollToLastPage();
        }, 100);
    }

    private void scrollToLastPage() {
        // Asks for position adapter.getCount(), without animation; with the presenter's two pages
        // that value is 2.
        this.viewPager.setCurrentItem(adapter.getCount(), false);
    }

}

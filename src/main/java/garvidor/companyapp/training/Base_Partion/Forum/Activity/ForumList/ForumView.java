package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * Implemented by the forum screen. ForumPresenter hands it the tab pages on the main thread.
 */
public interface ForumView {
    void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModelList);
}

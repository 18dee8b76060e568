package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * Implemented by the search screen. SearchPresenterTab hands it the tab pages on the main thread.
 */
public interface SearchTabView {
    void OnCreateFrags(List<ForumViewPagerModel> frgList);
}

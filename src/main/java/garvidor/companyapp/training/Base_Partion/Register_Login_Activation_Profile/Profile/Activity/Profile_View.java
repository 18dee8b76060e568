package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * Implemented by the profile screens. ProfilePresenter hands them the tab pages on the main
 * thread.
 */
public interface Profile_View {
    void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModels);
}

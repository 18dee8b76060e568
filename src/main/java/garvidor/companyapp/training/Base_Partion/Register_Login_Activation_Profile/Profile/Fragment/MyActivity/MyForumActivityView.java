/*
 * Callback contract through which the presenter hands the finished page models to the screen that
 * shows them.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

public interface MyForumActivityView {
    void OnCreateFrags(final List<ForumViewPagerModel> forumViewPagerModels);
}

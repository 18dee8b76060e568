/*
 * Callbacks through which ForumPresenterCat drives the category screen: loading is toggled around
 * each request, then the view receives the parsed body or the error.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

public interface ForumViewCat {
    void showLoading();

    void removeLoading();

    void onSuccess(Ser_Category ser_news);

    void onFailure(Throwable t);
}

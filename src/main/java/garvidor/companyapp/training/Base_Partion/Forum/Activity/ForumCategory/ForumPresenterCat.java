/*
 * Fetches one page of categories from the server and reports the outcome to a ForumViewCat. Each
 * forumCategory call shows loading, subscribes on the io scheduler and delivers on the main
 * thread. It then hides loading before passing either the body or an error to the view. Every
 * subscription is kept in one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ForumPresenterCat {
    private RetrofitApiInterface retrofitInterface;
    private ForumViewCat actForumView;
    private Context context;

    private CompositeDisposable compositeDisposable;

    public ForumPresenterCat(RetrofitApiInterface retrofitApiInterface, ForumViewCat actForumView, Context context) {
        this.actForumView = actForumView;
        this.context = context;
        this.retrofitInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }

    public void forumCategory(String api_token, String user_id, String category_id, int page) {
        actForumView.showLoading();
        // The request runs on an io thread while the callbacks run on the main thread, so the view
        // can update its widgets directly from them.
        retrofitInterface.getcategoryList(api_token, user_id, category_id, page, 0, 60).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Category>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept so that onDestroy can cancel a request still in flight.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Category> serNews_forumResponse) {
                actForumView.removeLoading();
                // Retrofit's body() is null for non-2xx responses, so those are reported as failures.
                if (!serNews_forumResponse.isSuccessful()) {
                    actForumView.onFailure(new Exception("HTTP " + serNews_forumResponse.code() + " " + serNews_forumResponse.message()));
                    return;
                }
                actForumView.onSuccess(serNews_forumResponse.body());
            }

            @Override
            public void onError(Throwable e) {
                actForumView.removeLoading();
                actForumView.onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onDestroy() {
        // After dispose, the composite also disposes anything added later, so subscriptions from
        // later forumCategory calls are cancelled as soon as they start.
        compositeDisposable.dispose();
    }

}

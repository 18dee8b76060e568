/*
 * Builds the page models for the forum-activity pager and delivers them to a MyForumActivityView.
 * OnCreate wraps the list in an RxJava Observable whose result is handed to the view on the
 * Android main thread. The subscription is held in a CompositeDisposable that onDestroy disposes,
 * so a callback still pending when the view is destroyed is dropped.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumAnswer.Frg_MyForumAnswer;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumQuestion.Frg_MyForumQuestion;

public class MyForumActivityPresenter {
    private MyForumActivityView actForumView;
    private Context context;
    private Frg_MyForumQuestion frg_myForumQuestion;
    private Frg_MyForumAnswer frg_myForumAnswer;
    /**
     * Collects the subscription made by OnCreate. Once onDestroy has disposed it, anything added
     * later is disposed immediately as well.
     */
    private CompositeDisposable compositeDisposable;

    public MyForumActivityPresenter(MyForumActivityView actForumView, Context context) {
        this.actForumView = actForumView;
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    public void onDestroy() {
        compositeDisposable.dispose();
    }

    public void OnCreate() {
        // Observable.just takes an already computed value, so forumViewPagerModels and both child
        // fragments are created right here on the calling thread. Only the emission moves through
        // the io and main-thread schedulers, which makes OnCreateFrags run on a later main-thread
        // pass.
        Observable.just(forumViewPagerModels())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ForumViewPagerModel> forumViewPagerModels) {
                        actForumView.OnCreateFrags(forumViewPagerModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns two models in a fixed order: index 0 holds a new Frg_MyForumAnswer and index 1 a new
     * Frg_MyForumQuestion, each with its tab title. Frg_MyForumActivity relies on these positions
     * in onPageSelected.
     */
    private List<ForumViewPagerModel> forumViewPagerModels() {

        List<ForumViewPagerModel> forumViewPagerModels = new ArrayList<>();
        ForumViewPagerModel subForumViewPagerModel1 = new ForumViewPagerModel();
        subForumViewPagerModel1.setTitle("پاسخ های تالار");
        frg_myForumAnswer = new Frg_MyForumAnswer();
        subForumViewPagerModel1.setFragment(frg_myForumAnswer);
        forumViewPagerModels.add(subForumViewPagerModel1);

        ForumViewPagerModel subForumViewPagerModel2 = new ForumViewPagerModel();
        subForumViewPagerModel2.setTitle("سوالات تالار");
        frg_myForumQuestion = new Frg_MyForumQuestion();
        subForumViewPagerModel2.setFragment(frg_myForumQuestion);
        forumViewPagerModels.add(subForumViewPagerModel2);
        return forumViewPagerModels;
    }
}

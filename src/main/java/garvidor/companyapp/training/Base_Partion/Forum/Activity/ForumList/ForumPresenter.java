/*
 * Builds the forum's four tab pages and hands them to a ForumView. OnCreateOrders creates the
 * fragments and titles, wraps the list in an Observable and delivers it on the Android main thread
 * to OnCreateFrags. The subscription is held in a CompositeDisposable that onDestroy disposes, so
 * the owning view calls onDestroy when it is destroyed. Act_Forum's position switches rely on the
 * page order built here.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Four;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.R;

public class ForumPresenter {


    private Frg_Forum_First frg_forum_first;
    private Frg_Forum_Four frg_forum_four;
    private Frg_Forum_Third frg_forum_third;
    private Frg_Forum_Second frg_forum_second;
    private ForumView actForumView;
    private Context context;
    private CompositeDisposable compositeDisposable;

    public ForumPresenter(ForumView actForumView, Context context) {
        this.actForumView = actForumView;
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }


    /**
     * The order is fixed and index-based: 0 Frg_Forum_Four with a literal title, 1 Third, 2
     * Second, 3 First, each given the same three arguments. Each fragment is also stored in a
     * field, replacing any from an earlier call.
     */
    private List<ForumViewPagerModel> forumViewPagerModels(String productId, String queryType, int type) {
        List<ForumViewPagerModel> forumViewPagerModels = new ArrayList<>();
        ForumViewPagerModel obj_order_view_pager = new ForumViewPagerModel();
        obj_order_view_pager.setTitle("سوالات من");
        obj_order_view_pager.setFragment(frg_forum_four = new Frg_Forum_Four(productId, queryType, type));
        forumViewPagerModels.add(obj_order_view_pager);

        obj_order_view_pager = new ForumViewPagerModel();
        obj_order_view_pager.setTitle(context.getResources().getString(R.string.forum_page_three));
        obj_order_view_pager.setFragment(frg_forum_third = new Frg_Forum_Third(productId, queryType, type));
        forumViewPagerModels.add(obj_order_view_pager);

        obj_order_view_pager = new ForumViewPagerModel();
        obj_order_view_pager.setTitle(context.getResources().getString(R.string.forum_page_two));
        obj_order_view_pager.setFragment(frg_forum_second = new Frg_Forum_Second(productId, queryType, type));
        forumViewPagerModels.add(obj_order_view_pager);

        obj_order_view_pager = new ForumViewPagerModel();
        obj_order_view_pager.setTitle(context.getResources().getString(R.string.forum_page_one));
        obj_order_view_pager.setFragment(frg_forum_first = new Frg_Forum_First(productId, queryType, type));
        forumViewPagerModels.add(obj_order_view_pager);

        return forumViewPagerModels;

    }


    /**
     * Observable.just receives an already built list, so the fragments are created on the calling
     * thread. subscribeOn(io) moves only the subscription, and observeOn passes the single onNext
     * to the main thread, where the view callback can touch UI.
     */
    public void OnCreateOrders(String productId, String queryType, int type) {
        Observable.just(forumViewPagerModels(productId, queryType, type)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<ForumViewPagerModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable lets onDestroy stop delivery if the view goes away
                // first.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(List<ForumViewPagerModel> forumViewPagerModelList) {
                actForumView.OnCreateFrags(forumViewPagerModelList);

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
     * Once disposed, the CompositeDisposable stays disposed, so a later OnCreateOrders
     * subscription is disposed as soon as it is added and never reaches the view.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }


}

/*
 * Builds the pages of the profile pager and hands them to a Profile_View. forumViewPagerModels
 * creates payments, forum activity and profile fragments at indices 0, 1 and 2, the order the
 * activities' page listeners cast against. OnCreateOrders wraps that list in an Observable and
 * delivers it to OnCreateFrags on the main thread. The subscription is kept in a
 * CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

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
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.Frg_MyForumActivity;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class ProfilePresenter {
    private Profile_View profile_view;
    private Context context;
    private Frg_MyPayments frg_myPayments;
    private CompositeDisposable compositeDisposable;
    private Frg_MyDiscuss frg_myDiscuss;
    private Frg_MyForumActivity frg_myForumActivity;
    private List<Obj_Configs> configs;
    /**
     * Each call to forumViewPagerModels replaces these with new fragment instances.
     */
    private Frg_Profile frg_profile;

    public ProfilePresenter(Profile_View profile_view, Context context) {
        this.profile_view = profile_view;
        this.context = context;
        compositeDisposable=new CompositeDisposable();
    }

    /**
     * Adds three pages in a fixed order; changing it breaks the index-based casts in the
     * activities.
     */
    private List<ForumViewPagerModel> forumViewPagerModels(){
        setConfigs();
        List<ForumViewPagerModel> forumViewPagerModelList=new ArrayList<>();
            ForumViewPagerModel forumViewPagerModel0 = new ForumViewPagerModel();
            forumViewPagerModel0.setTitle(context.getResources().getString(R.string.mypayment));
            frg_myPayments = new Frg_MyPayments();
            forumViewPagerModel0.setFragment(frg_myPayments);
            forumViewPagerModelList.add(forumViewPagerModel0);
            ForumViewPagerModel forumViewPagerModel2=new ForumViewPagerModel();
            // Same literal the activities use as the title for page 1.
            forumViewPagerModel2.setTitle("\u0641\u0639\u0627\u0644\u06cc\u062a\u200c\u0647\u0627\u06cc \u0645\u0646");
            frg_myForumActivity=new Frg_MyForumActivity();
            forumViewPagerModel2.setFragment(frg_myForumActivity);
            forumViewPagerModelList.add(forumViewPagerModel2);
        ForumViewPagerModel forumViewPagerModel3=new ForumViewPagerModel();
        forumViewPagerModel3.setTitle(context.getResources().getString(R.string.user_profie));
        frg_profile=new Frg_Profile();
        forumViewPagerModel3.setFragment(frg_profile);
        forumViewPagerModelList.add(forumViewPagerModel3);
        return forumViewPagerModelList;
    }

    /**
     * Any exception while reading the stored configs is logged and leaves configs unchanged, null
     * on a first call.
     */
    private void setConfigs() {
        try {
            configs=new ClsSharedPreference(context).getListConfigs();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void OnCreateOrders(){
        // just() evaluates forumViewPagerModels() here on the calling thread; subscribeOn moves
        // only the emission to the io scheduler, and observeOn brings the result back to the main
        // thread, so OnCreateFrags runs after this method returns.
        Observable.just(forumViewPagerModels())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so onDestroy can stop a delivery that has not yet reached the
                        // view.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ForumViewPagerModel> forumViewPagerModels) {
                        profile_view.OnCreateFrags(forumViewPagerModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }



    public void onDestroy(){
        // After dispose, the CompositeDisposable disposes anything added later, so a later
        // OnCreateOrders on this presenter never reaches the view.
        compositeDisposable.dispose();
    }
}

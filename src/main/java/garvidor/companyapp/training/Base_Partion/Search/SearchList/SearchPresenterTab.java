/*
 * Builds the four search tabs, each a title string paired with a new fragment, and hands the list
 * to SearchTabView.OnCreateFrags. The order product, file, fasl, train fixes the indices
 * Act_Search uses for its casts and for removing a tab. OnCreateOrders delivers the list once, and
 * onDestroy ends any pending delivery.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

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
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.R;

public class SearchPresenterTab {
    private SearchTabView searchView;
    private Context context;
    private CompositeDisposable compositeDisposable;
    private Frg_Train frg_train;
    private Frg_File frg_file;
    private Frg_Product frg_product;
    private Frg_Fasl frg_fasl;


    public SearchPresenterTab(SearchTabView searchView, Context context) {
        this.searchView = searchView;
        this.context = context;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Creates fresh fragment instances on every call. The product entry must stay first, because
     * Act_Search removes index 0 to hide the shop.
     */
    private List<ForumViewPagerModel> forumViewPagerModels() {
        List<ForumViewPagerModel> models = new ArrayList<>();
        ForumViewPagerModel productFragmwnt = new ForumViewPagerModel();
        productFragmwnt.setTitle(context.getResources().getString(R.string.Search_product));
        productFragmwnt.setFragment(Frg_Product.newInstance());
        models.add(productFragmwnt);

        ForumViewPagerModel fileFragmwnt = new ForumViewPagerModel();
        fileFragmwnt.setTitle(context.getResources().getString(R.string.Search_file));
        fileFragmwnt.setFragment(Frg_File.newInstance());
        models.add(fileFragmwnt);

        ForumViewPagerModel faslFragmwnt = new ForumViewPagerModel();
        faslFragmwnt.setTitle(context.getResources().getString(R.string.Search_fasl));
        faslFragmwnt.setFragment(Frg_Fasl.newInstance());
        models.add(faslFragmwnt);

        ForumViewPagerModel trainFragmwnt = new ForumViewPagerModel();
        trainFragmwnt.setTitle(context.getResources().getString(R.string.Search_train));
        trainFragmwnt.setFragment(Frg_Train.newInstance());
        models.add(trainFragmwnt);

        return models;
    }

    public void OnCreateOrders() {
        // Observable.just evaluates forumViewPagerModels() at once on the calling thread, so
        // subscribeOn(io) does not move fragment creation off that thread; only delivery is posted
        // to the main thread.
        Observable.just(forumViewPagerModels()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ForumViewPagerModel> models) {
                        searchView.OnCreateFrags(models);
                    }

                    // Errors are ignored, and the view then receives no tab list.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // dispose() ends the container for good; any later OnCreateOrders call on this presenter
        // would be disposed as soon as it subscribes.
        compositeDisposable.dispose();
    }

}

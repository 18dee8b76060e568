package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter for the percent training page: the training page, its bookmark, logout, and the three
 * tab pages. Requests run on io and report on the main thread; a 401 (but on logout) goes to
 * unauthorizedView.SetLogOut.
 */
public class Frg_TrainingPercentPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Frg_TrainingPercentView trainingPercentView;
    private Context contInst;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public Frg_TrainingPercentPresenter(RetrofitApiInterface retrofitApiInterface,
                                        Frg_TrainingPercentView trainingPercentView, Context contInst,
                                        UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.trainingPercentView = trainingPercentView;
        this.contInst = contInst;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Only 201 counts as a successful logout. Any other code except 401 is reported as a server
     * failure.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_address, int platform) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, platform, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Any code but 201, 401 (the session is already invalid) included, signs
                        // the user out locally once.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }

    /**
     * list_type picks which rows the page carries (2 all, 1 completed, 0 still to do), as the tab
     * pages ask for them.
     */
    public void get_list_course(String api_token, String uuid, String product_uuid, String source,
                                int page, int list_type, int show_status) {
        trainingPercentView.showWait();
        retrofitApiInterface.get_course(api_token, uuid, product_uuid, source, page, list_type, show_status, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        trainingPercentView.removeWait();
                        trainingPercentView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> response) {
                        trainingPercentView.removeWait();
                        if (response.code() == 200) {
                            trainingPercentView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            trainingPercentView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }

    /**
     * The server toggles the bookmark and answers with its new state; only 200 counts as success.
     */
    public void set_favotite(String api_token, String uuid, String product_uuid, int member_id, int grade) {
        trainingPercentView.showWaitFav();
        retrofitApiInterface.favorite_store(api_token, uuid, product_uuid, member_id, "", grade, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        trainingPercentView.removeWaitFav();
                        trainingPercentView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        trainingPercentView.removeWaitFav();
                        if (response.code() == 200) {
                            trainingPercentView.Favorite_Store(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            trainingPercentView.onServerFailureFav(response.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }

    /**
     * The order fixes the tab positions that Frg_Training_Percent relies on: 0 completed (type 1),
     * 1 still to do (type 0), 2 all (type 2). The middle title follows the price as on the plain
     * training page: an amount still to pay asks the user to buy first.
     */
    private List<ForumViewPagerModel> forumViewPagerModels(String price) {
        List<ForumViewPagerModel> forumViewPagerModels = new ArrayList<>();

        ForumViewPagerModel page = new ForumViewPagerModel();
        page.setTitle(contInst.getResources().getString(R.string.training_complete));
        page.setFragment(new Frg_Training_Type());
        forumViewPagerModels.add(page);

        page = new ForumViewPagerModel();
        if (price.equals("0") || price.equals("-1") || price.equals("-2")) {
            page.setTitle(contInst.getResources().getString(R.string.training));
        } else {
            page.setTitle(contInst.getResources().getString(R.string.training_login));
        }
        page.setFragment(new Frg_Training_Type());
        forumViewPagerModels.add(page);

        page = new ForumViewPagerModel();
        page.setTitle(contInst.getResources().getString(R.string.training_all));
        page.setFragment(new Frg_Training_Type());
        forumViewPagerModels.add(page);

        return forumViewPagerModels;
    }

    /**
     * Builds the pages at once on the calling thread and hands them to the view on the main
     * thread, as ForumPresenter does. continuous and product_uuid reach the pages later, through
     * Frg_Training_Type.set_type.
     */
    public void OnCreateOrders(int continuous, String product_uuid, String price) {
        Observable.just(forumViewPagerModels(price)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<ForumViewPagerModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(List<ForumViewPagerModel> forumViewPagerModelList) {
                trainingPercentView.OnCreateFrags(forumViewPagerModelList);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onDestroy() {
        disposable.dispose();
    }
}

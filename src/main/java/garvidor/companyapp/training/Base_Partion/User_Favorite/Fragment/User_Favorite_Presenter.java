/*
 * Loads a page of favorite products and sends the logout request through Retrofit, and reports
 * each outcome to the two view callbacks it was built with. Network work runs on the io scheduler
 * and results arrive on the Android main thread, so every view callback runs on the UI thread. All
 * subscriptions go into one CompositeDisposable. The owner must call onDestroy when its view goes
 * away, or a late response still calls back into that view.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class User_Favorite_Presenter {
    private RetrofitApiInterface retrofitApiInterface;
    private User_FavoriteView user_favoriteView;
    private UnauthorizedView unauthorizedView;
    private ClsSharedPreference sharedPreference;
    /**
     * Holds every request this presenter starts. Once disposed, RxJava disposes anything added
     * afterwards at once, so a request made after onDestroy is cancelled as soon as it subscribes.
     */
    private CompositeDisposable disposable;
    private Context contInst;




    public User_Favorite_Presenter(RetrofitApiInterface retrofitApiInterface, User_FavoriteView user_favoriteView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.user_favoriteView = user_favoriteView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }


    /**
     * Shows the wait state, then requests one page of favorites for the user and category.
     * removeWait always runs first. Then comes Response on 200, SetLogOut on 401 and
     * onServerFailure for any other code, or onFailure with the exception message on a network or
     * parsing error.
     */
    public void Get_List(String api_token, String userId, String cat_id, int Paging) {
        user_favoriteView.showWait();

        retrofitApiInterface.get_favorite(api_token, userId, cat_id, Paging, 60).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Products>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Products> response) {
                user_favoriteView.removeWait();
                if (response.code() == 200) {
                    user_favoriteView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // Retrofit's body() is null for non-2xx codes, so here the view usually
                    // receives null; only 2xx codes other than 200, such as 201, carry a parsed
                    // body.
                    user_favoriteView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                user_favoriteView.removeWait();
                user_favoriteView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });

    }
    /**
     * Sends the logout request with the session and device values the caller passes; the presenter
     * reads none of them from storage. Outcomes go to the UnauthorizedView logout callbacks,
     * between showWait_logout and removeWait_logout.
     */
    public void Logout(String uuidUser, String apiToken, String deviceId, String macAddr, int versionCode) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuidUser, apiToken, deviceId, macAddr, versionCode, 60).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Logout counts as done only on 201. Any other code, 401 (the session is
                // already invalid) included, falls through to onServerFailure_logout.
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());
                } else {
                    unauthorizedView.onServerFailure_logout(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }


    public void onDestroy(){
        disposable.dispose();
    }
}

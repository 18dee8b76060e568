/*
 * Runs the network calls for search results and for logout through RetrofitApiInterface and
 * reports each outcome to a view callback. Each request subscribes on the io scheduler, delivers
 * on the main thread and adds its Disposable to one shared CompositeDisposable that onDestroy
 * clears. HTTP 401 on either call goes to unauthorizedView.SetLogOut, while other status codes and
 * transport errors go to the matching failure callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class SearchPresenter {
    private SearchView searchView;
    private CompositeDisposable compositeDisposable;
    private RetrofitApiInterface retrofitApiInterface;
    private Context context;
    private UnauthorizedView unauthorizedView;

    public SearchPresenter(RetrofitApiInterface retrofitApiInterface, SearchView searchView
            , Context context, UnauthorizedView unauthorizedView) {
        this.searchView = searchView;
        this.retrofitApiInterface = retrofitApiInterface;
        this.context = context;
        this.unauthorizedView = unauthorizedView;
        this.compositeDisposable = new CompositeDisposable();
    }

    public void onDestroy() {
        // clear() disposes pending calls but keeps the container usable, so this presenter can
        // still start requests afterwards.
        compositeDisposable.clear();
    }

    public void GetSearchList(String value, String token, String p_uuid,int search_type, int base, int limit) {
        // ShowWait is paired with RemoveWait in both onNext and onError, so the wait indicator is
        // cleared on every result unless the call is disposed first.
        searchView.ShowWait();
        // The trailing 60 is passed through unchanged to get_search, as it is to logout.
        retrofitApiInterface.get_search( value, token, p_uuid,search_type, base, limit, 60)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Search>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so onDestroy can cancel the request before it reports to a view
                        // that is gone.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Search> response) {
                        searchView.RemoveWait();
                        // Only 200 counts as success; every other code, including 201, goes to
                        // OnServerFailur, and for codes outside 200-299 Retrofit's body() is null.
                        if (response.code() == 200) {
                            searchView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            searchView.OnServerFailur(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        searchView.RemoveWait();
                        searchView.OnFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String key, String value, String p_uuid, String version, int f_type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(key, value, p_uuid, version, f_type, 60)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Logout treats 201 as success, unlike the search call, which expects 200.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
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
}

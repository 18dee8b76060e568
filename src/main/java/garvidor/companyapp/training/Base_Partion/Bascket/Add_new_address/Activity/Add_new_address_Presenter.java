/*
 * Loads province and city lists and saves an address through Retrofit calls returned as RxJava
 * Observables, handing each result to the address view, while logout results go to
 * unauthorizedView. Every request follows one shape: show a wait indicator, run the call on the io
 * scheduler, deliver on the Android main thread, clear the indicator, then branch on the HTTP
 * status code. All four requests add their subscription to one CompositeDisposable, so onDestroy
 * cancels whatever is still in flight and no callback reaches a view that has gone away.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Add_new_address_Presenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Add_new_addressView all_caretsView;
    private UnauthorizedView unauthorizedView;
    /**
     * Created in the constructor so it exists before any request subscribes, and shared by every
     * call in this presenter.
     */
    private CompositeDisposable disposable;

    public Add_new_address_Presenter(RetrofitApiInterface retrofitApiInterface, Add_new_addressView all_caretsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_caretsView = all_caretsView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void GetProvinces() {
        // Each show-wait call here is matched by a remove call in both onNext and onError, so the
        // indicator clears whichever way the request ends.
        all_caretsView.showWaitProvinces();
        // subscribeOn puts the network call on the io scheduler wherever it sits in the chain, and
        // observeOn makes onNext and onError run on the main thread, where the view may be
        // touched.
        retrofitApiInterface.getProvinces(0, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Provinces_City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here lets onDestroy dispose this request
                        // before it answers.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Provinces_City> response) {
                        all_caretsView.removeWaitProvinces();
                        // Only 200 counts as success and 203 logs the user out; any other code,
                        // such as 500, goes to onServerFailureProvinces, and since Retrofit leaves
                        // body() null for non-2xx codes the view can receive null there.
                        if (response.code() == 200) {
                            all_caretsView.GetProvinces(response.body());
                        } else if (response.code() == 203)
                            unauthorizedView.SetLogOut();
                        else all_caretsView.onServerFailureProvinces(response.body());
                    }

                    @Override
                    public void onError(Throwable t) {
                        all_caretsView.removeWaitProvinces();
                        // onError covers failures with no HTTP response at all, such as a lost
                        // connection, and getMessage may be null.
                        all_caretsView.onFailureProvinces(t.getMessage());
                    }

                    // Nothing is left to do on completion, because the one response has already
                    // been handled in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as GetProvinces but with its own wait and failure callbacks, so a city load and a
     * province load do not clear each other's indicator; idprovinces is passed to the call
     * unchanged.
     */
    public void GetCities(int idprovinces) {
        all_caretsView.showWaitCities();
        retrofitApiInterface.getCities(idprovinces, 0, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Provinces_City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Provinces_City> response) {
                        all_caretsView.removeWaitCities();
                        if (response.code() == 200) {
                            all_caretsView.GetCities(response.body());
                        } else if (response.code() == 203)
                            unauthorizedView.SetLogOut();
                        else all_caretsView.onServerFailureCities(response.body());
                    }

                    @Override
                    public void onError(Throwable t) {
                        all_caretsView.removeWaitCities();
                        all_caretsView.onFailureCities(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike the list calls, success here is 201 and the logout trigger is 401, so a 200 or a 203
     * from this endpoint goes to onServerFailure. main and id are passed through unchanged.
     */
    public void set_address(String id_user, String token, String province_id, String city_id, String address, int main, int id) {
        all_caretsView.showWait();
        retrofitApiInterface.set_address(id_user, token, province_id, city_id, address, main, id, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        all_caretsView.removeWait();
                        if (response.code() == 201) {
                            all_caretsView.Response(response.body());
                        } else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else all_caretsView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable t) {
                        all_caretsView.removeWait();
                        all_caretsView.onFailure(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports through unauthorizedView, not the address view. A 401 during logout goes to
     * onServerFailure_logout: SetLogOut is what sends this request.
     */
    public void Logout(String id_user, String device_code, String token, String mac, int id_notification) {
        // Every code other than 201 reaches onServerFailure_logout, and unlike the other requests
        // no branch here calls SetLogOut again.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(id_user, device_code, token, mac, id_notification, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else unauthorizedView.onServerFailure_logout(response.body());
                    }

                    @Override
                    public void onError(Throwable t) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // A disposed CompositeDisposable also disposes anything added to it later, so a request
        // started after onDestroy is cancelled as soon as it subscribes.
        disposable.dispose();
    }
}

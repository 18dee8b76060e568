/*
 * Links wallet and logout requests to two views. Each request method first shows a waiting state,
 * then runs the Retrofit call on an io thread and delivers the result on the Android main thread.
 * It then routes the response by HTTP status to the matching view callback and hides the waiting
 * state. Every subscription goes into one CompositeDisposable. onDestroy disposes all pending
 * requests at once, so no callback reaches a screen that is gone.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class WalletPresenter {
    private WalletView walletView;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by all three requests. Once disposed, RxJava disposes anything added later right
     * away, so this presenter cannot be reused after onDestroy.
     */
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;

    /**
     * constructor Presenter class.
     * @param retrofitApiInterface api used for the requests.
     * @param walletView view notified of wallet results.
     * @param unauthorizedView view notified of logout results.
     */
    public WalletPresenter(RetrofitApiInterface retrofitApiInterface,
                           WalletView walletView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.walletView = walletView;
        this.unauthorizedView=unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Send request api submit payment and update the wallet view with the result.
     */
    public void Charge(String device_model,String platform,String version,String id_user,int price,
                       String request_token,String response_code,int status){
        // Each path through onNext and onError below calls removeWait, so the waiting state does
        // not stay on screen.
        walletView.showWait();
        // subscribeOn makes the request run on the io scheduler wherever it appears in the chain,
        // while observeOn moves the callbacks to the main thread so they can touch views.
        retrofitApiInterface.submit_payment_online(device_model,platform,version,"",id_user,price,request_token,
                response_code,"",status,60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        // With a Response wrapper, Retrofit emits non-2xx replies through onNext,
                        // not onError. Only 200 counts as success and 401 forces a logout. Any
                        // other code, for example 500, goes to onServerFailure, where body() is
                        // null for unsuccessful replies.
                        if (response.code() == 200) {
                            walletView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            walletView.onServerFailure(response.body());
                        }
                        // Runs after the routing in every branch, including the 401 logout branch.
                        walletView.removeWait();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for transport failures such as no network or a parse error. The
                        // message passed on can be null.
                        walletView.removeWait();
                        walletView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Send request api wallet history and update the wallet view with the result.
     */
    public void GetListHistoryWallet(String device_model,String platform,int skip,int limit){
        // skip and limit go to the API unchanged for paging. The list has its own waiting and
        // failure callbacks, separate from the payment ones.
        walletView.showwaitList();
        retrofitApiInterface.history_wallet(device_model,platform,skip,limit,60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_History_Wallet>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_History_Wallet> response) {
                        // Same routing as the payment request: 200 is success, 401 logs out, and
                        // anything else is a list failure.
                        if (response.code() == 200) {
                            walletView.RessponseListHistoryWallet(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            walletView.OnServerFailureList(response.body());
                        }
                        // Hides the list waiting state after any status, mirroring removeWait in
                        // the payment request.
                        walletView.RemoveWaitList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        walletView.RemoveWaitList();
                        walletView.OnFailureList(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Send request api logout and update the unauthorized view with the result.
     */
    public void Logout(String ID_Client,String Token_Client, String Version, String Platform, int App_lang) {
        // Logout reports only to the unauthorized view, never to the wallet view.
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(ID_Client,Token_Client,Version,Platform,App_lang,60).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // Unlike the other two requests, the waiting state is removed before
                        // routing.
                        unauthorizedView.removeWait_logout();
                        // Success here is 201, not 200, and 401 gets no special handling, so it
                        // goes to onServerFailure_logout like any other code.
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

    /**
     * Cancels every request still in flight. Call it when the owning screen is destroyed.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}

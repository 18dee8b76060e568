/*
 * Drives the payment dialog's server actions: checking a discount code, paying online, paying from
 * the wallet, and logging out. Each method follows the same sequence: show a wait indicator, send
 * one Retrofit call, then on the first response or error remove the indicator and pass the outcome
 * to exactly one view callback. The two payment methods first pick one of three endpoints from
 * their type argument, and only the chosen one is sent. All subscriptions share one
 * CompositeDisposable, so onDestroy must be called when the dialog goes away to cancel requests
 * still in flight.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Presenter for the payment dialog. Every request runs on the io scheduler and reports back on the
 * main thread. A 401 from any call but logout goes to unauthorizedView.SetLogOut instead of the
 * dialog view.
 */
public class Dialog_PaymentOnlinePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Dialog_PaymentView dialog_paymentView;
    private UnauthorizedView unauthorizedView;
    /**
     * Collects the subscription of every call made here so onDestroy can cancel them all at once;
     * once disposed, anything added later is disposed as soon as it is added, so the presenter
     * cannot be reused after onDestroy.
     */
    private CompositeDisposable disposable;

    public Dialog_PaymentOnlinePresenter(RetrofitApiInterface service,
                                 Dialog_PaymentView dialog_paymentView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = service;
        this.dialog_paymentView = dialog_paymentView;
        this.unauthorizedView =unauthorizedView;
        disposable = new CompositeDisposable();
    }
    /**
     * Reports only through unauthorizedView's *_logout callbacks and never touches the dialog
     * view, so the dialog's own wait indicators are not involved.
     */
    public void Logout(String token, String app_language
            , String app_version, String app_os_version, int app_os_type ) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(
                token, app_language
                , app_version, app_os_version, app_os_type
                , 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onComplete() {

                    }

                    // Only failures that produce no HTTP response arrive here; HTTP error codes
                    // come through onNext as a Response, so both paths must remove the wait
                    // indicator.
                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();

                        // Logout counts only 201 as success. Any other code, 401 (the session is
                        // already invalid) included, falls through to onServerFailure_logout.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription before any result arrives lets onDestroy
                        // cancel this request even while it is still running.
                        disposable.add(d);
                    }
                });
    }

    /**
     * Cancelled requests deliver neither onNext nor onError, so a wait indicator still showing at
     * this point is never removed by this presenter.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Checks a discount code against the server for one product and price; the arguments go
     * straight into applyDiscountCode in the same order.
     */
    public void show_OkOff(String token, String major, String code,String product_id,
                         String price,String category_id,String lng,int status) {
        dialog_paymentView.showWait_OkOff();

        retrofitApiInterface.applyDiscountCode(token,major,code,product_id
                ,price,category_id,lng,status,60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_applyDiscountCode>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_OkOff();
                        dialog_paymentView.onFailure_OkOff(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_applyDiscountCode> response) {
                        dialog_paymentView.removeWait_OkOff();
                        // Only 200 counts as an accepted code, so a 201 falls to
                        // onServerFailure_OkOff. For a non-2xx code Retrofit leaves body() null,
                        // so that callback receives null and not the server's error body.
                        if (response.code() == 200) {
                            dialog_paymentView.submit_payment_OkOff(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_paymentView.onServerFailure_OkOff(response.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }

    /**
     * The type argument selects the endpoint, and each endpoint uses only some of the parameters.
     * "webinar" sends the webinar date, time and title; "gift" sends first_name and last_name; any
     * other value sends payment_code. Parameters the chosen endpoint does not take are ignored,
     * and type must not be null.
     */
    public void submit_payment_online(String type,String id, String token, String description
            , String payment_code, String show_status, int seq_number ,String callBack
            ,String webinar_data,String webinar_time,String webinar_title,String product_type,String first_name
            ,String last_name,int second_number ) {


        dialog_paymentView.showWait_payment();
        // The default request is built first and replaced if type matches; a Retrofit Observable
        // sends nothing until it is subscribed, so building and then discarding this one causes no
        // network call.
        Observable<Response<Ser_Submit_Payment> > loadItemModelCall = retrofitApiInterface.submit_payment_online(
                id, token, description
                , payment_code, show_status, seq_number ,callBack,product_type,"",second_number,60);

        // The comparison is exact and case-sensitive, so "Webinar" or "GIFT" falls back to the
        // default online payment call.
        if(type.equals("webinar"))
            loadItemModelCall = retrofitApiInterface.submitPaymentWebinar(
                    id, token, description
                    , show_status, seq_number ,callBack,webinar_data,webinar_time,webinar_title,product_type,"",second_number,60);
        else if(type.equals("gift"))
            loadItemModelCall = retrofitApiInterface.paymentGift(
                    id, token, description
                    , product_type,"" ,first_name,last_name,second_number,60);



        loadItemModelCall.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_payment();
                        dialog_paymentView.onFailure_payment(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        dialog_paymentView.removeWait_payment();
                        // Both 200 and 201 are successes but lead to different screens: 200 goes
                        // to submit_payment and 201 to submit_payment_code, with the same
                        // Ser_Submit_Payment body type.
                        if (response.code() == 200) {
                            dialog_paymentView.submit_payment(response.body());
                        } else if(response.code() == 201){
                            dialog_paymentView.submit_payment_code(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_paymentView.onServerFailure_payment(response.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }


    /**
     * Uses the same type switch as submit_payment_online but with the wallet endpoints. "webinar"
     * sends webinar_date, webinar_time and webinar_title; "gift" sends reciver_fullname and
     * reciver_Mobile; any other value sends payment_code through submit_payment_walletMain.
     */
    public void submit_payment_wallet(String type, String id, String token, String description
            , String payment_code, String webinar_date
    ,String webinar_time,String webinar_title,String reciver_fullname,String reciver_Mobile, String show_status, int seq_number) {
        dialog_paymentView.showWait_wallet();
        Observable<Response<Ser_Submit_Payment> > loadItemModelCall = retrofitApiInterface.submit_payment_walletMain(
                id, token, description
                , payment_code,show_status ,seq_number ,60);

        if(type.equals("webinar"))
            loadItemModelCall = retrofitApiInterface.submit_payment_walletWebinar(
                id, token, description
                , webinar_date,webinar_time,webinar_title,show_status ,seq_number ,60);
        else if(type.equals("gift"))
            loadItemModelCall = retrofitApiInterface.submitWalletPaymentGift(
                    id, token, description
                    , show_status,reciver_fullname,reciver_Mobile ,seq_number ,60);

        loadItemModelCall.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_wallet();
                        dialog_paymentView.onFailure_wallet(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        dialog_paymentView.removeWait_wallet();
                        // Unlike the online payment, the wallet treats 200 and 201 alike: both
                        // show the wallet price. A 404, for example, goes to
                        // onServerFailure_wallet with a null body.
                        if (response.code() == 200 || response.code() == 201) {
                            dialog_paymentView.show_price_wallet(response.body());
                        }  else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_paymentView.onServerFailure_wallet(response.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }


}

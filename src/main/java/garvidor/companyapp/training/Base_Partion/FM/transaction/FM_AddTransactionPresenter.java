/*
 * Runs three network calls for transactions (create, delete and history fetch) and reports each
 * outcome to an FM_AddTransactionView. Every call follows one pattern: show a wait indicator, run
 * the request on the io scheduler, deliver on the main thread, remove the indicator, then call a
 * success or failure method. All subscriptions go into one shared CompositeDisposable, and
 * onDestroy clears it so pending calls stop reporting to a view that is going away.
 */
package garvidor.companyapp.training.Base_Partion.FM.transaction;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmTransactionHistory;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class FM_AddTransactionPresenter {

    private FM_AddTransactionView profileView;
    private RetrofitApiInterface retrofitApiInterface;

    private CompositeDisposable disposable;

    public FM_AddTransactionPresenter(RetrofitApiInterface retrofitApiInterface, FM_AddTransactionView profileView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = profileView;
        disposable = new CompositeDisposable();
    }

    public void createFmTransaction(String user_id,String api_token,int type,String title,String amount,String date,int id) {
        profileView.showWaitSubmit();
        // subscribeOn still moves the request to io even though it comes after observeOn, while
        // observeOn makes every callback below run on the main thread, so the view may touch its
        // widgets directly.
        retrofitApiInterface.createFmTransaction(user_id, api_token, type, title, amount, date, "", id,60).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Submit_Payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets onDestroy cancel it if the screen closes
                // before the response arrives.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Payment> value) {
                profileView.removeWaitSubmit();

                int code = value.code();
                // Only exactly 200 counts as success; any other status, including 201 or 204, goes
                // to the server failure path with the raw error body.
                if (code == 200) {
                    profileView.getResponseSubmit(value.body());
                } else {
                    profileView.onServerFailureSubmit(value.errorBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWaitSubmit();
                // Reached when the request itself fails rather than returning a status; getMessage
                // may be null, which the view has to accept.
                profileView.onFailureSubmit(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void deleteFmHistory(String user_id,String api_token,int transation_id,int id) {
        // The transaction id goes to showWaitDelete, removeWaitDelete and getResponseDelete so the
        // view can update the one row being deleted; the two failure callbacks do not receive it.
        profileView.showWaitDelete(transation_id);
        retrofitApiInterface.deleteFmHistory(user_id, api_token, transation_id, id,60).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Submit_Payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Payment> value) {
                profileView.removeWaitDelete(transation_id);

                int code = value.code();
                if (code == 200) {
                    profileView.getResponseDelete(value.body(),transation_id);
                } else {
                    profileView.onServerFailureDelete(value.errorBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWaitDelete(transation_id);
                profileView.onFailureDelete(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }


    public void getHistory(String user_id ,String api_token,String date,int type,int id) {
        profileView.showWait();
        retrofitApiInterface.getFmHistory(user_id, api_token, date, type, id,60).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<SerFmTransactionHistory>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<SerFmTransactionHistory> value) {
                profileView.removeWait();

                int code = value.code();
                if (code == 200) {
                    profileView.getResponse(value.body());
                } else {
                    profileView.onServerFailure(value.errorBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWait();
                profileView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    //destroy
    public void onDestroy() {
        // clear disposes every stored subscription but leaves the composite usable, so the
        // presenter can still start new calls afterward.
        disposable.clear();
    }


}

/*
 * Sends one edit request for a transaction through RetrofitApiInterface and reports the outcome to
 * an FM_EditTrView. editFmTransaction shows the wait state and subscribes to the network call. On
 * a response or an error it clears the wait state, then passes the body, the error body or the
 * exception message to the view. All subscriptions go into one CompositeDisposable that onDestroy
 * clears, so the owning screen must call onDestroy when it goes away.
 */
package garvidor.companyapp.training.Base_Partion.FM.transaction.dialogEditTransaction;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.FM.models.ObjFmTransactionHistory;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmSubmitEdit;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class FM_EditTrPresenter {
    /**
     * Holds the request subscriptions so onDestroy can cancel any that are still pending.
     */
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;
    private FM_EditTrView profileView;

    public FM_EditTrPresenter(RetrofitApiInterface retrofitApiInterface, FM_EditTrView profileView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = profileView;
        disposable = new CompositeDisposable();
    }

    public void editFmTransaction(String strApiToken, String strUuid, ObjFmTransactionHistory objFmTransaction, String strPrice, String strDate, int intType) {
        profileView.showWaitSubmit();

        // The request runs on the io scheduler and its callbacks run on the Android main thread,
        // so the view methods below may touch widgets.
        retrofitApiInterface.editFmTransaction(strApiToken, strUuid, objFmTransaction.getId(), objFmTransaction.getCategoryId(), strPrice, strDate, intType, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerFmSubmitEdit>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<SerFmSubmitEdit> response) {

                        profileView.removeWaitSubmit();
                        // Only status 200 counts as success; any other code, including other 2xx
                        // codes, goes to the error-body path.
                        if (response.code() == 200) {
                            profileView.getResponseSubmit(response.body());
                        } else {
                            profileView.onServerFailureSubmit(response.errorBody());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWaitSubmit();
                        profileView.onFailureSubmit(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //destroy
    public void onDestroy() {
        disposable.clear();
    }


}

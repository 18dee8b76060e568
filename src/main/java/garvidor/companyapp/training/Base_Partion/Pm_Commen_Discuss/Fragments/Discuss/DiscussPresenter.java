/*
 * Each request is built on the given RetrofitApiInterface, runs on the io scheduler and reports on
 * the main thread. A list request calls showWait first, then removeWait before one outcome unless
 * it was cancelled: Response on 200, SetLogOut on 401, onServerFailure on any other code,
 * onFailure on an error. Logout reports the same way through unauthorizedView's logout callbacks.
 * Every subscription goes into compositeDisposable, so onDestroy, called last by the owner,
 * cancels whatever is still running.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads pages of discussion and forum messages and sends the logout request. A 401 from the list
 * goes to unauthorizedView.SetLogOut. A new page request cancels the one still running, so an
 * earlier query's late answer never reaches the view.
 */
public class DiscussPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private DiscussView discussView;
    private Context context;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable compositeDisposable;
    /**
     * The latest list request only; Logout subscriptions are not kept here, so a page request
     * never cancels a logout.
     */
    private Disposable discussDisposable;

    public DiscussPresenter(RetrofitApiInterface retrofitApiInterface, DiscussView discussView,
                            Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.discussView = discussView;
        this.context = context;
        this.unauthorizedView = unauthorizedView;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * One page of messages, filtered by product, category, message, search text and type, in the
     * order given by order_by. page starts at 1.
     */
    public void Get_Discuss(String uuid, String api_token, String product_uuid, String category_uuid,
                            String message_uuid, String search, int type, int order_by,
                            String tag_uuid, String user_uuid, int page, int offset) {
        // Shown before subscribing; when this request replaces a running one, the cancelled one
        // never calls removeWait, but this one will.
        discussView.showWait();
        // subscribeOn puts the call on the io scheduler and observeOn delivers every callback on
        // the Android main thread, where the view changes its layouts.
        retrofitApiInterface.Get_Discuss(uuid, api_token, product_uuid, category_uuid, message_uuid, search,
                        type, order_by, tag_uuid, user_uuid, page, offset, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // E.g. initi_list while page 3 is pending: page 3's subscription is
                        // disposed here, so only page 1's rows reach Response.
                        if (discussDisposable != null)
                            discussDisposable.dispose();
                        discussDisposable = d;
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        discussView.removeWait();
                        // Only 200 counts as success; another 2xx code such as 201 goes to
                        // onServerFailure. For non-2xx codes Retrofit's body() is null, so
                        // onServerFailure then gets null.
                        if (response.code() == 200) {
                            discussView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            discussView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussView.removeWait();
                        // getMessage() may be null, e.g. for an exception made without a message.
                        discussView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String uuid, String api_token, String device_id, String mac_address, int platform) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, platform, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept only in the composite, so only onDestroy cancels a logout.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Logout succeeds on 201. A 401 here is not sent back to SetLogOut, since
                        // SetLogOut is what sends this request.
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
     * A disposed CompositeDisposable disposes anything added later at once, so requests made after
     * this never report; the owner must build a new presenter.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }
}

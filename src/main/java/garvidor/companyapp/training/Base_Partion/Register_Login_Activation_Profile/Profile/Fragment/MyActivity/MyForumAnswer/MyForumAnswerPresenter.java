/*
 * Loads one page of the user's forum-answer activity through the API and reports the outcome to a
 * MyForumAnswerView. getData shows the wait state, runs the request on the io scheduler and
 * delivers the result on the main thread. There the HTTP code chooses between response, SetLogOut
 * and onServerFailure, while exceptions go to onFailure. Every subscription is added to one
 * composite so that onDestroy can cancel whatever is still pending.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumAnswer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Answer;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class MyForumAnswerPresenter {
    private RetrofitApiInterface retrofitApiInterface ;
    private MyForumAnswerView myPaymentsView ;
    /**
     * clear() disposes the tracked requests but, unlike dispose(), leaves the composite open, so
     * getData can still add new requests after onDestroy.
     */
    private CompositeDisposable disposable ;
    private Disposable listDisposable;

    public MyForumAnswerPresenter(RetrofitApiInterface retrofitApiInterface, MyForumAnswerView myPaymentsView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.myPaymentsView = myPaymentsView;
            disposable = new CompositeDisposable();
    }

    public void getData(String api_token, String uuid,String search,String activity_type,int paging,int offset){
        // Runs before the request starts, so callers must set their paging state before calling
        // getData if the view reads it to pick a loader.
        myPaymentsView.showWait();
        retrofitApiInterface.getForumActivitiesAnswer(api_token,uuid,search,activity_type,paging,offset,60).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Message_Answer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can dispose any request still in flight. A new page request
                        // cancels the one still running, so its late answer never reaches the view.
                        if (listDisposable != null)
                            listDisposable.dispose();
                        listDisposable = d;
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Answer> ser_message) {
                        myPaymentsView.removeWait();
                        // Only 200 counts as success; 401 ends the session, and any other code,
                        // other 2xx codes included, is reported as a server failure. Retrofit
                        // leaves body() null for non-2xx codes, so onServerFailure then receives
                        // null.
                        int code = ser_message.code();
                        if (code == 200) {
                            myPaymentsView.response( ser_message.body());
                        } else if (code == 401) {
                            myPaymentsView.SetLogOut();
                        } else {
                            myPaymentsView.onServerFailure( ser_message.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when no HTTP answer could be used, such as a network error or an
                        // unreadable body; the wait state is removed first so the view is not left
                        // loading.
                        myPaymentsView.removeWait();
                        myPaymentsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy(){
        disposable.clear();
    }
}

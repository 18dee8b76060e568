/*
 * Requests one page of the user's forum questions and hands the result to a MyForumQuestionView.
 * The call runs on the io scheduler and is observed on the main thread, so the view's callbacks
 * run on the UI thread. The HTTP status picks response, SetLogOut or onServerFailure, and
 * exceptions go to onFailure. Frg_MyForumQuestion creates it with itself as the view and calls
 * onDestroy from onDestroyView.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumQuestion;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class MyForumQuestionPresenter {
    private RetrofitApiInterface retrofitApiInterface ;
    private MyForumQuestionView myPaymentsView ;
    private CompositeDisposable disposable ;
    /**
     * Holds only the newest request, which is disposed when another starts; the composite keeps
     * every request for onDestroy.
     */
    private Disposable listDisposable;

    public MyForumQuestionPresenter(RetrofitApiInterface retrofitApiInterface, MyForumQuestionView myPaymentsView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.myPaymentsView = myPaymentsView;
            disposable = new CompositeDisposable();
    }

    public void getData(String api_token, String uuid,String search,String activity_type,int paging,int offset){
        // The fragment's showWait reads its current page here, so callers update the page number
        // before calling getData.
        myPaymentsView.showWait();
        // search and activity_type are sent as given; Frg_MyForumQuestion passes the search box
        // text, which may be empty, and "all" or "favorites".
        retrofitApiInterface.getForumActivitiesQuestions(api_token,uuid,search,activity_type,paging,offset,60).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that onDestroy can dispose any pending request. A new page request
                        // cancels the one still running, so its late answer never reaches the view.
                        if (listDisposable != null)
                            listDisposable.dispose();
                        listDisposable = d;
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> ser_message) {
                        myPaymentsView.removeWait();
                        // Success means 200 only; 401 logs out, and any other code reports a
                        // server failure with body(), which Retrofit leaves null for non-2xx
                        // codes.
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
                        // No usable HTTP answer arrived, for example no network or a body that
                        // could not be read; the wait state is removed before the failure is
                        // reported.
                        myPaymentsView.removeWait();
                        myPaymentsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy(){
        // Disposes every tracked request but leaves the composite open, so the presenter can still
        // load if it is used again.
        disposable.clear();
    }
}

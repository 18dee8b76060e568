/*
 * Fetches a ready-answer list for a type and category through RetrofitApiInterface and reports the
 * result to ReadyAnswersView. getData shows the wait indicator, runs the call on an IO thread and
 * delivers the result on the main thread. onDestroy cancels any pending call through the shared
 * CompositeDisposable.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ReadyAnswer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_ReadyAnswer;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ReadyAnswersPresenter {
    private CompositeDisposable disposable;
    private ReadyAnswersView getCategoryView;
    private RetrofitApiInterface retrofitApiInterface;

    public ReadyAnswersPresenter(RetrofitApiInterface retrofitApiInterface, ReadyAnswersView getCategoryView) {
        this.retrofitApiInterface=retrofitApiInterface;
        this.getCategoryView=getCategoryView;
        disposable=new CompositeDisposable();
    }

    public void getData(String api_token,String uuid,String type,int cat_id) {
        getCategoryView.showWait();
        retrofitApiInterface.readyAnswerList(api_token,uuid,type,cat_id,60).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_ReadyAnswer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_ReadyAnswer> response) {
                        getCategoryView.removeWait();

                        // Only exactly 200 counts as success. A 201, 401 or 500 all go to
                        // onServerFailure, and for the error statuses body() is null.
                        if (response.code()==200)
                            getCategoryView.Response(response.body());
                        else
                            getCategoryView.onServerFailure(response.body());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing exceptions land here rather than in onNext, since
                        // HTTP error statuses arrive as Response objects.
                        getCategoryView.removeWait();
                        getCategoryView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //destroy
    public void onDestroy() {
        // clear cancels the pending request, so no callback reaches a destroyed activity, and the
        // composite stays usable.
        disposable.clear();
    }

}

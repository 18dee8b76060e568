package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.SimilarQuestion;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_SimilarQuestion;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads the questions similar to a forum question. The request runs on the io scheduler, and view
 * callbacks arrive on the main thread.
 */
public class SimilarQuestionsPresenter {
    private CompositeDisposable disposable;
    private SimilarQuestionsView similarQuestionsView;
    private RetrofitApiInterface retrofitApiInterface;

    public SimilarQuestionsPresenter(RetrofitApiInterface retrofitApiInterface, SimilarQuestionsView similarQuestionsView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.similarQuestionsView = similarQuestionsView;
        disposable = new CompositeDisposable();
    }

    /**
     * showWait runs before the request, and onNext and onError both call removeWait. 200 and 201
     * are success; any other status reaches onServerFailure, with a null body for non-2xx
     * statuses.
     */
    public void getData(String api_token, String uuid, String messageTitle_uuid) {
        similarQuestionsView.showWait();
        retrofitApiInterface.getSimilarQuestions(api_token, uuid, messageTitle_uuid, 60)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_SimilarQuestion>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_SimilarQuestion> response) {
                        similarQuestionsView.removeWait();
                        if (response.code() == 200 || response.code() == 201)
                            similarQuestionsView.Response(response.body());
                        else
                            similarQuestionsView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        similarQuestionsView.removeWait();
                        similarQuestionsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //destroy
    public void onDestroy() {
        // Cancels in-flight requests so no callback reaches a destroyed view; the view must call
        // this from its own teardown.
        disposable.clear();
    }
}

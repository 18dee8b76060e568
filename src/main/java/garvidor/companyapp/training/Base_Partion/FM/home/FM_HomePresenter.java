/*
 * Fetches line and pie chart data through RetrofitApiInterface and hands the results to an
 * FM_HomeView. Each request shows the wait indicator, runs the call on the io scheduler and
 * delivers callbacks on the Android main thread. The callbacks then remove the indicator and pass
 * the view either the parsed body or the error body. Every subscription goes into one
 * CompositeDisposable, so onDestroy can cancel requests still in flight before they reach the
 * view.
 */
package garvidor.companyapp.training.Base_Partion.FM.home;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.FM.models.SerFmChartLine;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmChartPie;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class FM_HomePresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private FM_HomeView profileView;
    /**
     * Shared by both request methods; clear() in onDestroy disposes the held subscriptions but,
     * unlike dispose(), leaves the container usable for later requests.
     */
    private CompositeDisposable disposable;

    public FM_HomePresenter(RetrofitApiInterface retrofitApiInterface, FM_HomeView profileView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = profileView;
        disposable=new CompositeDisposable();

    }

    /**
     * Line-chart request; the caller's arguments are passed to getFmchartsLined unchanged.
     */
    public void getData(String marker_id, String filter, String start_date, String end_date, String type, int period){
        profileView.showWait();
        // Every line-chart request passes 60 as its last argument. The order of the next two calls
        // does not matter: subscribeOn picks where the request runs and observeOn picks where
        // callbacks run.
        retrofitApiInterface.getFmchartsLined(marker_id, filter, start_date, end_date, type, period, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerFmChartLine>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<SerFmChartLine> value) {
                        profileView.removeWait();
                        // Only status 200 counts as success; any other code, including another
                        // 2xx, is sent to onServerFailure with the error body.
                        if (value.code() == 200) {
                            profileView.getResponse(value.body());
                        }
                        else
                            profileView.onServerFailure(value.errorBody());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures arrive here instead of onNext, so
                        // removeWait is called on both paths and the indicator is cleared whether
                        // the call succeeds or fails.
                        profileView.removeWait();
                        profileView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pie-chart counterpart of getData: same wait handling, threading and fixed 60, but it calls
     * getFmchartsPie and delivers to getResponsePie.
     */
    public void getDataPie(String marker_id, String filter, String start_date, String end_date, String type, int period){
        profileView.showWait();
        retrofitApiInterface.getFmchartsPie(marker_id, filter, start_date, end_date, type, period, 60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerFmChartPie>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<SerFmChartPie> value) {
                        profileView.removeWait();
                        if (value.code() == 200) {
                            profileView.getResponsePie(value.body());
                        }
                        else
                            profileView.onServerFailure(value.errorBody());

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
        // Disposing pending subscriptions stops their callbacks from reaching a view that is going
        // away.
        disposable.clear();
    }
}

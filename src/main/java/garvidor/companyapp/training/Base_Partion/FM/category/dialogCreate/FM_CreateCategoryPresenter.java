/*
 * Runs the two server calls of the category dialog on RxJava and reports each outcome to an
 * FM_CreateCategoryView. getIcons loads the icon list, and createOrEditFmCategory either creates a
 * new category or edits an existing one. Every request shows its own wait state first, then
 * removes it and reports success, a server error body or a transport failure. All subscriptions
 * share one CompositeDisposable, and onDestroy clears it so callbacks stop once the screen is
 * gone.
 */
package garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.FM.models.ObjFmCategory;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmCategory;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class FM_CreateCategoryPresenter {

    private FM_CreateCategoryView profileView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Collects every active subscription so onDestroy can cancel the ones still running.
     */
    private CompositeDisposable disposable;

    public FM_CreateCategoryPresenter(RetrofitApiInterface retrofitApiInterface, FM_CreateCategoryView profileView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = profileView;
        disposable = new CompositeDisposable();
    }

    /**
     * Requests the icons under parent_id, always with a fixed second argument of 60.
     */
    public void getIcons(int parent_id){
        profileView.showWait();
        retrofitApiInterface.getFmIcon(
                parent_id,
                60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<SerFmCategory>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<SerFmCategory> value) {
                        // The wait state is removed before the branch, so it ends on both the
                        // success and the error path.
                        profileView.removeWait();
                        // Only an exact 200 counts as success. Any other status, including other
                        // 2xx codes, goes to onServerFailure with the raw error body.
                        if (value.code() == 200) {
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
    /**
     * A category with a null id is created and one with an id is edited. type, id and the fixed 60
     * are sent unchanged in both cases.
     */
    public void createOrEditFmCategory(String api_key, String uuid, ObjFmCategory category, String type, int id) {
        profileView.showWaitSubmit();
        // Building this Retrofit Observable sends nothing. A request goes out only for the
        // observable that is subscribed below.
        Observable<Response<Ser_Submit_Payment>> addFile =retrofitApiInterface.createFmCategory(
                api_key,uuid,
                category.getIcon_id(),
                category.getTitle(),
                type,id,
                60);
        // An existing category is edited, a new one is created
        ((category.getId() !=null ? retrofitApiInterface.editFmCategory(
                api_key,uuid,
                category.getId().intValue(),
                category.getIcon_id(),
                category.getTitle(),
                type,id,
                60) : addFile))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // Kept so that onDestroy can cancel a submit that is still in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> g) {
                        profileView.removeWaitSubmit();

                        // Same rule as the icon load: only a 200 reaches getResponseSubmit, and
                        // every other code reports the error body.
                        if (g.code() == 200) {
                            profileView.getResponseSubmit(g.body());
                        } else {
                            profileView.onServerFailureSubmit(g.errorBody());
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
        // clear disposes every tracked subscription but leaves the container usable, so no view
        // callback runs after this point.
        disposable.clear();
    }
}

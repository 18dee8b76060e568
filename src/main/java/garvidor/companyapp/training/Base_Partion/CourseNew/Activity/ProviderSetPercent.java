/*
 * Keeps locally recorded file-viewing progress in step with the server. reqData reads each stored
 * view row whose send flag is "0" and builds a JSON array of file_uuid, percent and counter
 * objects. It posts that array through setPercentFile, and on a 200 reply the rows that were sent
 * are updated through UPDATE_Count_ViewFile. On any other reply they stay as they are and go out
 * again with the next reqData. The two-argument constructor starts this send after a one-second
 * delay, while setWatchPdf only writes a new local row for a viewed PDF for a later send.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ProviderSetPercent {

    private Context context;
    private DbAdapter dbInst;
    private ClsSharedPreference sharedPreference;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Null until reqData creates it; each send gets a fresh composite because setPercentFile
     * disposes it once its reply or error arrives.
     */
    private CompositeDisposable disposable;


    /**
     * For local-only use such as setWatchPdf: retrofitApiInterface stays null here, so reqData
     * needs the other constructor whenever unsent rows exist.
     */
    public ProviderSetPercent(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
        dbInst = new DbAdapter(context);
    }

    public ProviderSetPercent(final Context context, RetrofitApiInterface retrofitApiInterface) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
        dbInst = new DbAdapter(context);
        this.retrofitApiInterface = retrofitApiInterface;

        reqSetPercent();
    }

    private void setPercentFile(String uuid, String token,final String data ){
        retrofitApiInterface.setPercentFile(uuid,token,data,0,60).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> value) {
                        if (value.code() == 200){
                            Log.e("on response","موفقیت امیز file-study");
                            dbInst.open();
                            // Unsent rows are queried again at response time; only those whose
                            // file id was in the sent data are updated.
                            List<Obj_ViewFile> list=dbInst.SELECT_ViewFile_BySend("0");
                            // If rows A and B were sent and row C was recorded while the request
                            // was in flight, only A and B match this set; C keeps its flag and
                            // goes in the next send.
                            Set<String> sent = sentFileIds(data);
                            if (list.size()>0){
                                for (int i = 0; i < list.size(); i++) {
                                    Obj_ViewFile fileClass=list.get(i);
                                    if (!sent.contains(fileClass.getId_file())) {
                                        continue;
                                    }
                                    // Passes the row's current percent, read at response time,
                                    // which can be newer than the value that was posted if the
                                    // file was watched again meanwhile.
                                    dbInst.UPDATE_Count_ViewFile(sharedPreference.get_uuid(),fileClass.getId_file(),"0","1",fileClass.getPercent_watch()
                                    );
                                }
                            }
                            dbInst.close();
                        }
                        // Disposing the whole composite ends this one-shot request; reqData builds
                        // a new one for the next send.
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("on response","موفقیت امیز نبود file-study");
                        disposable.dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void reqData(){
        disposable = new CompositeDisposable();
        // Stays empty when the user is not logged in, when no rows are unsent, or when reading the
        // database throws, and in each case no request is made.
        String data_file_send = "";
        if (sharedPreference.isLoggedIn()){

            try {
                JSONArray Json_array_file = new JSONArray();
                dbInst.open();
                List<Obj_ViewFile> list=dbInst.SELECT_ViewFile_BySend("0");
                if (list.size()>0){
                    for (int i = 0; i < list.size(); i++) {

                        JSONObject Json_file = new JSONObject();
                        try {
                            // Two unsent rows give a two-element array, one object per row with
                            // file_uuid, percent and counter, in the order the query returns them.
                            Json_file.put("file_uuid", list.get(i).getId_file());
                            Json_file.put("percent", list.get(i).getPercent_watch());
                            Json_file.put("counter", list.get(i).getCount_complete());
                        } catch (JSONException e) {
                            // A failed put still lets the object be appended below, possibly
                            // without some of its fields.
                            e.printStackTrace();
                        }
                        Json_array_file.put(Json_file);


                    }

                    data_file_send = Json_array_file.toString();
                }


                dbInst.close();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        if (!data_file_send.equals("")){
            setPercentFile(sharedPreference.get_uuid(),sharedPreference.get_api_token(),data_file_send );
        }
    }

    /**
     * Rebuilds the set of file ids from the posted JSON so the response handler can match rows; a
     * missing file_uuid becomes an empty string through optString, and a parse error keeps the ids
     * read before it.
     */
    private Set<String> sentFileIds(String data) {
        Set<String> ids = new HashSet<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.getJSONObject(i).optString("file_uuid"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ids;
    }

    public void reqSetPercent() {
        int seconds = 1000;
        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one, such as the main thread; reqData then runs there too, database
        // reads included.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reqData();
            }
        }, seconds);

    }


    /**
     * Records a viewed PDF as 100 percent watched and unsent, only when no row exists yet for this
     * user and file, so later views of the same PDF change nothing.
     */
    public void setWatchPdf(Context context, String argFileId) {

        dbInst.open();
        Obj_ViewFile viewFileCheck = dbInst.SELECT_ViewFile(sharedPreference.get_uuid(), argFileId);
        dbInst.close();
        // A lookup with no match is treated here as a row whose file id is null.
        if (viewFileCheck.getId_file() == null) {
            dbInst.open();
            Obj_ViewFile viewFile = new Obj_ViewFile();
            viewFile.setId_file(argFileId);
            viewFile.setCount_view(0);
            viewFile.setId_user(sharedPreference.get_uuid());
            viewFile.setSource("offline");
            viewFile.setTime("");
            viewFile.setType_file("pdf");
            viewFile.setCount_complete("0");
            viewFile.setPercent_watch("100");
            viewFile.setArrayWatchTime("");
            viewFile.setIsSend("0");

            dbInst.INSERT_ViewFile(viewFile);
            dbInst.close();
        }
    }





}

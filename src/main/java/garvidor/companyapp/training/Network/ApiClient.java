package garvidor.companyapp.training.Network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for an API base URL. The same builder serves the Dagger graph
 * (NetModule) and the places that call the API without injection (Global.sendUserEvent and the
 * push token upload).
 */
public class ApiClient {
    private static final int TIMEOUT_SECONDS = 60;
    private static final Map<String, Retrofit> clients = new HashMap<>();

    /**
     * Returns the client for baseUrl, building it on first use. Later calls with the same URL get
     * the same instance. An empty or malformed URL throws IllegalArgumentException, as Retrofit's
     * builder does.
     */
    public static synchronized Retrofit getClient(String baseUrl) {
        Retrofit retrofit = clients.get(baseUrl);
        if (retrofit == null) {
            retrofit = buildRetrofit(baseUrl);
            clients.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * A new client: OkHttp with 60 second timeouts, lenient Gson for the replies, and the RxJava2
     * adapter so interface methods can return Observable<Response<T>> as well as Call<T>.
     */
    public static Retrofit buildRetrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        Gson gson = new GsonBuilder().setLenient().create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }
}

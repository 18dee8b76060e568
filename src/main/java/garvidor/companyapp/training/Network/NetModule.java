package garvidor.companyapp.training.Network;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * Provides the Retrofit client for the API base URL given by Splash (the server's apiUrl, or the
 * stored one).
 */
@Module
public class NetModule {
    private final String baseUrl;

    public NetModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit() {
        return ApiClient.getClient(baseUrl);
    }
}

package garvidor.companyapp.training.Network;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * Turns the component's Retrofit client into the API interface that the screens get injected.
 */
@Module
public class ApplicationModule {

    public ApplicationModule() {
    }

    @Provides
    @RetrofitScope
    public RetrofitApiInterface providesGitHubInterface(Retrofit retrofit) {
        return retrofit.create(RetrofitApiInterface.class);
    }
}

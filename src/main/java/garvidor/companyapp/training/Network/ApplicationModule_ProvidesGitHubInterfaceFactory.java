/*
 * Adapts ApplicationModule's provider method to Dagger's Factory interface. A component builds it
 * once with create(), and each get() pulls a Retrofit from the given provider and hands it to the
 * module.
 */
package garvidor.companyapp.training.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for ApplicationModule.providesGitHubInterface, in the form Dagger generates. Each get()
 * creates a new interface; DaggerApplicationComponent wraps it in DoubleCheck to keep one.
 */
public final class ApplicationModule_ProvidesGitHubInterfaceFactory implements Factory<RetrofitApiInterface> {
    private final ApplicationModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApplicationModule_ProvidesGitHubInterfaceFactory(
            ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitApiInterface get() {
        // Delegates to the static helper, so a direct call and get() both go through the same null
        // check.
        return providesGitHubInterface(module, retrofitProvider.get());
    }

    public static ApplicationModule_ProvidesGitHubInterfaceFactory create(
            ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        return new ApplicationModule_ProvidesGitHubInterfaceFactory(module, retrofitProvider);
    }

    public static RetrofitApiInterface providesGitHubInterface(
            ApplicationModule instance, Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // get() never hands out null.
        return Preconditions.checkNotNullFromProvides(instance.providesGitHubInterface(retrofit));
    }
}

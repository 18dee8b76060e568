package garvidor.companyapp.training.Base_Partion.Splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Splash.apiService from the provider. configApi is left alone: it is the client for the
 * fixed config URL and must keep that base URL.
 */
public final class Splash_MembersInjector implements MembersInjector<Splash> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Splash_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Splash> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Splash_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Splash instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Splash instance, RetrofitApiInterface retrofitInterface) {
        instance.apiService = retrofitInterface;
    }
}

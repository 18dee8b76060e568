package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Frg_Fasl.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Frg_Fasl_MembersInjector implements MembersInjector<Frg_Fasl> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_Fasl_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Frg_Fasl> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Frg_Fasl_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_Fasl instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Frg_Fasl instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

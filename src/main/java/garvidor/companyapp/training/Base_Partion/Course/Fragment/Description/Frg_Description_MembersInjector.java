package garvidor.companyapp.training.Base_Partion.Course.Fragment.Description;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Frg_Description.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Frg_Description_MembersInjector implements MembersInjector<Frg_Description> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_Description_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Frg_Description> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Frg_Description_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_Description instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Frg_Description instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

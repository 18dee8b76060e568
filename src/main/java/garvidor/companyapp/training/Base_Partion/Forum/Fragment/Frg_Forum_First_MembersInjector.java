package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Frg_Forum_First.apiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Frg_Forum_First_MembersInjector implements MembersInjector<Frg_Forum_First> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_Forum_First_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Frg_Forum_First> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Frg_Forum_First_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_Forum_First instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Frg_Forum_First instance, RetrofitApiInterface retrofitApiInterface) {
        instance.apiInterface = retrofitApiInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Frg_Forum_Third.apiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Frg_Forum_Third_MembersInjector implements MembersInjector<Frg_Forum_Third> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_Forum_Third_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Frg_Forum_Third> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Frg_Forum_Third_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_Forum_Third instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Frg_Forum_Third instance, RetrofitApiInterface retrofitApiInterface) {
        instance.apiInterface = retrofitApiInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Frg_MyDiscuss.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Frg_MyDiscuss_MembersInjector implements MembersInjector<Frg_MyDiscuss> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_MyDiscuss_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Frg_MyDiscuss> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Frg_MyDiscuss_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_MyDiscuss instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Frg_MyDiscuss instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Frg_AllDiscuss.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Frg_AllDiscuss_MembersInjector implements MembersInjector<Frg_AllDiscuss> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_AllDiscuss_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Frg_AllDiscuss> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Frg_AllDiscuss_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_AllDiscuss instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Frg_AllDiscuss instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

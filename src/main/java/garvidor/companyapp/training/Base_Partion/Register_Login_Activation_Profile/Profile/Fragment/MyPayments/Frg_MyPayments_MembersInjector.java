package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Frg_MyPayments.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Frg_MyPayments_MembersInjector implements MembersInjector<Frg_MyPayments> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_MyPayments_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Frg_MyPayments> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Frg_MyPayments_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_MyPayments instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Frg_MyPayments instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

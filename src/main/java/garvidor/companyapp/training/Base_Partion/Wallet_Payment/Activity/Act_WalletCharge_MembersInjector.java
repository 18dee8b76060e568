package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_WalletCharge.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_WalletCharge_MembersInjector implements MembersInjector<Act_WalletCharge> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_WalletCharge_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_WalletCharge> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_WalletCharge_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_WalletCharge instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_WalletCharge instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

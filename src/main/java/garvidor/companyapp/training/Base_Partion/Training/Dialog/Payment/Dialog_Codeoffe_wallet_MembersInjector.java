package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Dialog_Codeoffe_wallet.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Dialog_Codeoffe_wallet_MembersInjector implements MembersInjector<Dialog_Codeoffe_wallet> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Dialog_Codeoffe_wallet_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Dialog_Codeoffe_wallet> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Dialog_Codeoffe_wallet_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Dialog_Codeoffe_wallet instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Dialog_Codeoffe_wallet instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Dialog_Codeoff.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Dialog_Codeoff_MembersInjector implements MembersInjector<Dialog_Codeoff> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Dialog_Codeoff_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Dialog_Codeoff> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Dialog_Codeoff_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Dialog_Codeoff instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Dialog_Codeoff instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

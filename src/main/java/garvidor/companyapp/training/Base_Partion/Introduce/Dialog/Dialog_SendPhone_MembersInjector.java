package garvidor.companyapp.training.Base_Partion.Introduce.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Dialog_SendPhone.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Dialog_SendPhone_MembersInjector implements MembersInjector<Dialog_SendPhone> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Dialog_SendPhone_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Dialog_SendPhone> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Dialog_SendPhone_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Dialog_SendPhone instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Dialog_SendPhone instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

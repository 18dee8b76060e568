package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Dialog_WaySendCode.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Dialog_WaySendCode_MembersInjector implements MembersInjector<Dialog_WaySendCode> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Dialog_WaySendCode_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Dialog_WaySendCode> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Dialog_WaySendCode_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Dialog_WaySendCode instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Dialog_WaySendCode instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

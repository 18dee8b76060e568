package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Dialog_Device.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Dialog_Device_MembersInjector implements MembersInjector<Dialog_Device> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Dialog_Device_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Dialog_Device> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Dialog_Device_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Dialog_Device instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Dialog_Device instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

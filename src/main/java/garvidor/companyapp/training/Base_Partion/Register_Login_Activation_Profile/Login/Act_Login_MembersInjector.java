package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_Login.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_Login_MembersInjector implements MembersInjector<Act_Login> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_Login_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_Login> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_Login_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Login instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Act_Login instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

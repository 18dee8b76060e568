package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_Activation.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_Activation_MembersInjector implements MembersInjector<Act_Activation> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_Activation_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_Activation> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_Activation_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Activation instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Act_Activation instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

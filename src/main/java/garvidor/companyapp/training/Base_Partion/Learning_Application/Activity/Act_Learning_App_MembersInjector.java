package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_Learning_App.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_Learning_App_MembersInjector implements MembersInjector<Act_Learning_App> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Learning_App_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Learning_App> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Learning_App_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Learning_App instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_Learning_App instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.Main.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_Main.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_Main_MembersInjector implements MembersInjector<Act_Main> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Main_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Main> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Main_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Main instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_Main instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitApiInterface = retrofitInterface;
    }
}

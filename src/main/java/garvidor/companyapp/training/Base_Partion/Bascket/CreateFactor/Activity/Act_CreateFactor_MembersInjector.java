package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_CreateFactor.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_CreateFactor_MembersInjector implements MembersInjector<Act_CreateFactor> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_CreateFactor_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_CreateFactor> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_CreateFactor_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_CreateFactor instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_CreateFactor instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

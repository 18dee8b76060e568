package garvidor.companyapp.training.Base_Partion.Introduce.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_Introduce_List.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_Introduce_List_MembersInjector implements MembersInjector<Act_Introduce_List> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Introduce_List_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Introduce_List> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Introduce_List_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Introduce_List instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_Introduce_List instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

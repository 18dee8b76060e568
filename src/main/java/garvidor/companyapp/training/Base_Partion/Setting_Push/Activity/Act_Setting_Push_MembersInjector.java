package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_Setting_Push.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_Setting_Push_MembersInjector implements MembersInjector<Act_Setting_Push> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Setting_Push_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Setting_Push> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Setting_Push_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Setting_Push instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_Setting_Push instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

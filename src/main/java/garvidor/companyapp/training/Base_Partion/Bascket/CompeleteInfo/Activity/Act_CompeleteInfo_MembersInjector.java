package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_CompeleteInfo.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_CompeleteInfo_MembersInjector implements MembersInjector<Act_CompeleteInfo> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_CompeleteInfo_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_CompeleteInfo> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_CompeleteInfo_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_CompeleteInfo instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_CompeleteInfo instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

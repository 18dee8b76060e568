package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_Category_Single.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_Category_Single_MembersInjector implements MembersInjector<Act_Category_Single> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_Category_Single_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_Category_Single> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_Category_Single_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Category_Single instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Act_Category_Single instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

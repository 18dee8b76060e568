package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_User_Favorite.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_User_Favorite_MembersInjector implements MembersInjector<Act_User_Favorite> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_User_Favorite_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_User_Favorite> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_User_Favorite_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_User_Favorite instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Act_User_Favorite instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Frg_User_Favorite.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Frg_User_Favorite_MembersInjector implements MembersInjector<Frg_User_Favorite> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_User_Favorite_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Frg_User_Favorite> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Frg_User_Favorite_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_User_Favorite instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Frg_User_Favorite instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

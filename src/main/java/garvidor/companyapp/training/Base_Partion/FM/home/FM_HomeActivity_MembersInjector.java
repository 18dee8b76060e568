/*
 * Injects the activity's public retrofitApiInterface field from a Provider in the Dagger
 * member-injection form. create wraps the provider. injectMembers takes one instance from the
 * provider on each call and assigns it through the static injectRetrofitApiInterface. That direct
 * assignment works only while the field stays non-private.
 */
package garvidor.companyapp.training.Base_Partion.FM.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class FM_HomeActivity_MembersInjector implements MembersInjector<FM_HomeActivity> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public FM_HomeActivity_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<FM_HomeActivity> create(
            Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new FM_HomeActivity_MembersInjector(retrofitApiInterfaceProvider);
    }

    public static void injectRetrofitApiInterface(
            FM_HomeActivity instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }

    @Override
    public void injectMembers(FM_HomeActivity instance) {
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }
}

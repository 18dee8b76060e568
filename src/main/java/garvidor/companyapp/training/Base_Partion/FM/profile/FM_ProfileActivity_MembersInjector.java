/*
 * Implements Dagger's MembersInjector for FM_ProfileActivity. It holds a provider of
 * RetrofitApiInterface, and on injectMembers it takes one instance from that provider and writes
 * it into the activity's apiInterface field. The static create and injectRetrofitApiInterface
 * methods let callers build the injector, or set the field directly without the provider.
 */
package garvidor.companyapp.training.Base_Partion.FM.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class FM_ProfileActivity_MembersInjector implements MembersInjector<FM_ProfileActivity> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public FM_ProfileActivity_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<FM_ProfileActivity> create(
            Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new FM_ProfileActivity_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(FM_ProfileActivity instance) {
        // The provider is asked again on each injectMembers call. Whether that yields a new client
        // or a shared one depends on how the provider is bound.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(FM_ProfileActivity instance,
                                                  RetrofitApiInterface retrofitApiInterface) {
        // The field is assigned directly, so apiInterface must stay visible to this package for
        // this line to compile.
        instance.apiInterface = retrofitApiInterface;
    }
}

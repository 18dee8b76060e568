/*
 * Dagger MembersInjector for Act_ChangeNumber. create wraps a Provider of RetrofitApiInterface. On
 * each call, injectMembers fetches an instance from that provider and writes it straight into the
 * activity's retrofitApi field through injectRetrofitApiInterface.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_ChangeNumber_MembersInjector implements MembersInjector<Act_ChangeNumber> {

    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    @Override
    public void injectMembers(Act_ChangeNumber instance) {
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public Act_ChangeNumber_MembersInjector(
            Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_ChangeNumber> create(
            Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_ChangeNumber_MembersInjector(retrofitApiInterfaceProvider);
    }

    public static void injectRetrofitApiInterface(
            Act_ChangeNumber instance, RetrofitApiInterface retrofitApiInterface) {
        // Direct assignment needs retrofitApi to be reachable from this package, so that field
        // cannot be made private.
        instance.retrofitApi = retrofitApiInterface;
    }
}

/*
 * Dagger members injector that fills the retrofitApiInterface field of
 * Act_ChangeNumber_Activation. injectMembers asks the provider for an instance and the static
 * helper assigns it to the public field, which is why that field cannot be private.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_ChangeNumber_Activation_MembersInjector implements MembersInjector<Act_ChangeNumber_Activation> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_ChangeNumber_Activation_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_ChangeNumber_Activation> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_ChangeNumber_Activation_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_ChangeNumber_Activation act_ChangeNumber_Activation) {
        // Calls the provider on each injection; whether the same instance comes back depends on
        // the provider's scope.
        injectRetrofitApiInterface(act_ChangeNumber_Activation, this.retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Act_ChangeNumber_Activation act_ChangeNumber_Activation, RetrofitApiInterface retrofitApiInterface) {
        act_ChangeNumber_Activation.retrofitApiInterface = retrofitApiInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Dialog_EditProfile.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Dialog_EditProfile_MembersInjector implements MembersInjector<Dialog_EditProfile> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Dialog_EditProfile_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Dialog_EditProfile> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Dialog_EditProfile_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Dialog_EditProfile instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Dialog_EditProfile instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

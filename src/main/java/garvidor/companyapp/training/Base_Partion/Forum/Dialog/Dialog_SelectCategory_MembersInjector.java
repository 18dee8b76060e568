package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Dialog_SelectCategory.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Dialog_SelectCategory_MembersInjector implements MembersInjector<Dialog_SelectCategory> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Dialog_SelectCategory_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Dialog_SelectCategory> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Dialog_SelectCategory_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Dialog_SelectCategory instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Dialog_SelectCategory instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.Forum.Dialog.ChangeStatus;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Dialog_Change_Status.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Dialog_Change_Status_MembersInjector implements MembersInjector<Dialog_Change_Status> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Dialog_Change_Status_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Dialog_Change_Status> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Dialog_Change_Status_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Dialog_Change_Status instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Dialog_Change_Status instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

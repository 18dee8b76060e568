package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_UploadMessage.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_UploadMessage_MembersInjector implements MembersInjector<Act_UploadMessage> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_UploadMessage_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_UploadMessage> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_UploadMessage_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_UploadMessage instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_UploadMessage instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

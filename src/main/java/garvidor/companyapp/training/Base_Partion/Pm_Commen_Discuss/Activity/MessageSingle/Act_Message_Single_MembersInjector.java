package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_Message_Single.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_Message_Single_MembersInjector implements MembersInjector<Act_Message_Single> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Message_Single_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Message_Single> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Message_Single_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Message_Single instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_Message_Single instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_contact.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_contact_MembersInjector implements MembersInjector<Act_contact> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_contact_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_contact> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_contact_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_contact instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_contact instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_add_new_address.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_add_new_address_MembersInjector implements MembersInjector<Act_add_new_address> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_add_new_address_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_add_new_address> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_add_new_address_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_add_new_address instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_add_new_address instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

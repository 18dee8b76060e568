package garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Frg_Training_Type.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Frg_Training_Type_MembersInjector implements MembersInjector<Frg_Training_Type> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_Training_Type_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Frg_Training_Type> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Frg_Training_Type_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_Training_Type instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Frg_Training_Type instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

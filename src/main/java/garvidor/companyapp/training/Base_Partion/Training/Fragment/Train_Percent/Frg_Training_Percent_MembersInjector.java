package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Frg_Training_Percent.retrofitApi from the provider; the field must stay non-private for the direct assignment.
 */
public final class Frg_Training_Percent_MembersInjector implements MembersInjector<Frg_Training_Percent> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_Training_Percent_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Frg_Training_Percent> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Frg_Training_Percent_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_Training_Percent instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Frg_Training_Percent instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApi = retrofitApiInterface;
    }
}

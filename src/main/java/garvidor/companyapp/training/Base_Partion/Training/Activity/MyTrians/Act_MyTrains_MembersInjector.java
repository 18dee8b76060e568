package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_MyTrains.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_MyTrains_MembersInjector implements MembersInjector<Act_MyTrains> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_MyTrains_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_MyTrains> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_MyTrains_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_MyTrains instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_MyTrains instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_DiscussSingle.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_DiscussSingle_MembersInjector implements MembersInjector<Act_DiscussSingle> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_DiscussSingle_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_DiscussSingle> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_DiscussSingle_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_DiscussSingle instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_DiscussSingle instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

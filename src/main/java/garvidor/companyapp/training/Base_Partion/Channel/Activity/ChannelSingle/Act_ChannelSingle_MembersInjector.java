package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_ChannelSingle.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_ChannelSingle_MembersInjector implements MembersInjector<Act_ChannelSingle> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_ChannelSingle_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_ChannelSingle> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_ChannelSingle_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_ChannelSingle instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_ChannelSingle instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

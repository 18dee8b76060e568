package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_ChannelComment.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_ChannelComment_MembersInjector implements MembersInjector<Act_ChannelComment> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_ChannelComment_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_ChannelComment> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_ChannelComment_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_ChannelComment instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_ChannelComment instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_List_All_Channel.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_List_All_Channel_MembersInjector implements MembersInjector<Act_List_All_Channel> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_List_All_Channel_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_List_All_Channel> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_List_All_Channel_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_List_All_Channel instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_List_All_Channel instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

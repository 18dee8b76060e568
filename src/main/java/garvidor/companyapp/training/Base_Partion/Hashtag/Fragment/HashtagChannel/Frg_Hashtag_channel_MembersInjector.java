package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Frg_Hashtag_channel.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Frg_Hashtag_channel_MembersInjector implements MembersInjector<Frg_Hashtag_channel> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_Hashtag_channel_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Frg_Hashtag_channel> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Frg_Hashtag_channel_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_Hashtag_channel instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Frg_Hashtag_channel instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

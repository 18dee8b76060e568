package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Frg_Hashtag_Forum.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Frg_Hashtag_Forum_MembersInjector implements MembersInjector<Frg_Hashtag_Forum> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_Hashtag_Forum_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Frg_Hashtag_Forum> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Frg_Hashtag_Forum_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_Hashtag_Forum instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Frg_Hashtag_Forum instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_Single_post_Hashtag.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_Single_post_Hashtag_MembersInjector implements MembersInjector<Act_Single_post_Hashtag> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_Single_post_Hashtag_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_Single_post_Hashtag> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_Single_post_Hashtag_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Single_post_Hashtag instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Act_Single_post_Hashtag instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

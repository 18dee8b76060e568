package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_ForumSingle.retrofitApi from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_ForumSingle_MembersInjector implements MembersInjector<Act_ForumSingle> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_ForumSingle_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_ForumSingle> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_ForumSingle_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_ForumSingle instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_ForumSingle instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitApi = retrofitInterface;
    }
}

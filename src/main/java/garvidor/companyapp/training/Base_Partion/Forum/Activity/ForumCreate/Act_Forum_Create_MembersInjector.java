package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_Forum_Create.retrofitApi from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_Forum_Create_MembersInjector implements MembersInjector<Act_Forum_Create> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_Forum_Create_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_Forum_Create> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_Forum_Create_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Forum_Create instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Act_Forum_Create instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApi = retrofitApiInterface;
    }
}

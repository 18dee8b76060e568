package garvidor.companyapp.training.Base_Partion.Bascket.CreateComment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_AddComment.retrofitApi from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_AddComment_MembersInjector implements MembersInjector<Act_AddComment> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_AddComment_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_AddComment> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_AddComment_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_AddComment instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_AddComment instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitApi = retrofitInterface;
    }
}

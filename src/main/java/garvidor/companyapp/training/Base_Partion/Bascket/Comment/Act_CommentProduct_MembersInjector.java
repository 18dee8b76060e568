package garvidor.companyapp.training.Base_Partion.Bascket.Comment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_CommentProduct.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_CommentProduct_MembersInjector implements MembersInjector<Act_CommentProduct> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_CommentProduct_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_CommentProduct> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_CommentProduct_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_CommentProduct instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_CommentProduct instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

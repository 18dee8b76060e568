package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_BlogSingle.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_BlogSingle_MembersInjector implements MembersInjector<Act_BlogSingle> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_BlogSingle_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_BlogSingle> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_BlogSingle_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_BlogSingle instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_BlogSingle instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

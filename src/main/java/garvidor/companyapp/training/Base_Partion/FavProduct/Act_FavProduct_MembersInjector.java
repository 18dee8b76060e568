package garvidor.companyapp.training.Base_Partion.FavProduct;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_FavProduct.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_FavProduct_MembersInjector implements MembersInjector<Act_FavProduct> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_FavProduct_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_FavProduct> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_FavProduct_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_FavProduct instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_FavProduct instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

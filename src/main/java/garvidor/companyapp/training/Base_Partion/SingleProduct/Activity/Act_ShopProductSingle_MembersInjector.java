package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_ShopProductSingle.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_ShopProductSingle_MembersInjector implements MembersInjector<Act_ShopProductSingle> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_ShopProductSingle_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_ShopProductSingle> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_ShopProductSingle_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_ShopProductSingle instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_ShopProductSingle instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

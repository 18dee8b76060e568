package garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Dialog_vote_product.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Dialog_vote_product_MembersInjector implements MembersInjector<Dialog_vote_product> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Dialog_vote_product_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Dialog_vote_product> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Dialog_vote_product_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Dialog_vote_product instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Dialog_vote_product instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

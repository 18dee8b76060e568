package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_Single_order.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_Single_order_MembersInjector implements MembersInjector<Act_Single_order> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Single_order_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Single_order> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Single_order_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Single_order instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_Single_order instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

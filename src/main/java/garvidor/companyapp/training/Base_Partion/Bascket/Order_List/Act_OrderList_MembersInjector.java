package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_OrderList.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_OrderList_MembersInjector implements MembersInjector<Act_OrderList> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_OrderList_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_OrderList> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_OrderList_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_OrderList instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_OrderList instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

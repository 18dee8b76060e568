package garvidor.companyapp.training.Base_Partion.Shop;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_List_All_Shop.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_List_All_Shop_MembersInjector implements MembersInjector<Act_List_All_Shop> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_List_All_Shop_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_List_All_Shop> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_List_All_Shop_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_List_All_Shop instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_List_All_Shop instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.Category;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_Category.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_Category_MembersInjector implements MembersInjector<Act_Category> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Category_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Category> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Category_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Category instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_Category instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Frg_Comments.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Frg_Comments_MembersInjector implements MembersInjector<Frg_Comments> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Frg_Comments_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Frg_Comments> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Frg_Comments_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_Comments instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Frg_Comments instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

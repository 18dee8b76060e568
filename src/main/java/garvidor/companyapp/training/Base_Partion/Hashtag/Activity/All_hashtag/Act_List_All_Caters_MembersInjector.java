package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_List_All_Caters.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_List_All_Caters_MembersInjector implements MembersInjector<Act_List_All_Caters> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_List_All_Caters_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_List_All_Caters> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_List_All_Caters_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_List_All_Caters instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_List_All_Caters instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

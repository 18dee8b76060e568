/*
 * Sets the retrofitApi field of Act_Forum_Cat from a Provider. create wraps a provider in a new
 * injector. injectMembers asks the provider for an instance on each call and assigns it through
 * the static injectRetrofitApiInterface, which can also be called directly with a ready instance.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_Forum_Cat_MembersInjector implements MembersInjector<Act_Forum_Cat> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_Forum_Cat_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_Forum_Cat> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_Forum_Cat_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Forum_Cat instance) {
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Act_Forum_Cat instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApi = retrofitApiInterface;
    }
}

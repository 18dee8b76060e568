/*
 * Sets the API interface field of an Act_Gift_Add from a Provider. injectMembers asks the provider
 * afresh on every call. The static injectRetrofitInterface lets a caller assign an instance it
 * already holds, without going through a provider.
 */
package garvidor.companyapp.training.Base_Partion.Gift;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_Gift_Add_MembersInjector implements MembersInjector<Act_Gift_Add> {

  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Gift_Add_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Gift_Add> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Gift_Add_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Gift_Add instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_Gift_Add instance,
      RetrofitApiInterface retrofitInterface) {
    // The field is written directly, so retrofitApi must stay visible to this package under this
    // exact name.
    instance.retrofitApi = retrofitInterface;
  }
}

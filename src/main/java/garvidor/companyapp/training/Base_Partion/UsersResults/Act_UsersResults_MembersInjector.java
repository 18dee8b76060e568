/*
 * Dagger member injector for Act_UsersResults. injectMembers asks the provider for a
 * RetrofitApiInterface on each call and stores it in the activity's public retrofitApiInterface
 * field. The static create and injectRetrofitInterface let component code use it without building
 * an instance by hand.
 */
package garvidor.companyapp.training.Base_Partion.UsersResults;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_UsersResults_MembersInjector implements MembersInjector<Act_UsersResults> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_UsersResults_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_UsersResults> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_UsersResults_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_UsersResults instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Act_UsersResults instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}

/*
 * Sets the injected retrofitApiInterface field on FM_AddTransactionActivity. It keeps a Provider
 * and, on each injectMembers call, takes a value from it and writes it straight into the
 * activity's non-private field. The static create and injectRetrofitApiInterface methods let
 * callers build the injector or assign a value they already hold.
 */
package garvidor.companyapp.training.Base_Partion.FM.transaction;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class FM_AddTransactionActivity_MembersInjector implements MembersInjector<FM_AddTransactionActivity> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public FM_AddTransactionActivity_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<FM_AddTransactionActivity> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new FM_AddTransactionActivity_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FM_AddTransactionActivity instance) {
    // Asks the provider on every call, so the component's scoping decides whether activities share
    // one instance.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(FM_AddTransactionActivity instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}

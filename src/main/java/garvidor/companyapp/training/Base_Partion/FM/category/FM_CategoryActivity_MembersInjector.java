/*
 * Sets FM_CategoryActivity's public retrofitApiInterface field from a Provider. The constructor
 * and create only store the provider. Each injectMembers call fetches one value from the provider
 * and assigns it through the static injectRetrofitApiInterface, which can only do so because the
 * field is not private.
 */
package garvidor.companyapp.training.Base_Partion.FM.category;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class FM_CategoryActivity_MembersInjector implements MembersInjector<FM_CategoryActivity>  {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public FM_CategoryActivity_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<FM_CategoryActivity> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new FM_CategoryActivity_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(FM_CategoryActivity instance) {
    // Asks the provider again on every injection, so whether activities share one instance depends
    // on the provider.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(FM_CategoryActivity instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}

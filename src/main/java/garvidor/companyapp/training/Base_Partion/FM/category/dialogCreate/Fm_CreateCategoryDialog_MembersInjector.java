/*
 * Fills the @Inject field of Fm_CreateCategoryDialog by asking a Provider for a
 * RetrofitApiInterface and writing it to the public field.
 */
package garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Fm_CreateCategoryDialog_MembersInjector implements MembersInjector<Fm_CreateCategoryDialog> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Fm_CreateCategoryDialog_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Fm_CreateCategoryDialog> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Fm_CreateCategoryDialog_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Fm_CreateCategoryDialog instance) {
    // Calls get on each injection. Whether every dialog gets the same instance depends on how the
    // provider is scoped.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Fm_CreateCategoryDialog instance,
      RetrofitApiInterface retrofitApiInterface) {
    // Writes the field directly, so the field has to stay non-private.
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}

/*
 * Sets Act_Gift_List's retrofitInterface field from a Provider. injectMembers fetches from the
 * provider on each call. The static method assigns a given instance directly, and the activity
 * calls into this from onCreate before it builds its presenter.
 */
package garvidor.companyapp.training.Base_Partion.Gift;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_Gift_List_MembersInjector implements MembersInjector<Act_Gift_List> {

  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Gift_List_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Gift_List> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Gift_List_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Gift_List instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_Gift_List instance,
      RetrofitApiInterface retrofitInterface) {
    // Direct field access means retrofitInterface must stay visible to this package and keep this
    // name.
    instance.retrofitInterface = retrofitInterface;
  }
}

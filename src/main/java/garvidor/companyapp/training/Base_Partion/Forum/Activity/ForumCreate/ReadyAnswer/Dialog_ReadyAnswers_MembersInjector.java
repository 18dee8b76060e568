/*
 * Supplies Dialog_ReadyAnswers with its RetrofitApiInterface for Dagger. Each injectMembers call
 * takes one instance from the provider and writes it straight into the activity's field, so that
 * field must stay visible from this package. create builds the injector around the provider.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ReadyAnswer;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Dialog_ReadyAnswers_MembersInjector implements MembersInjector<Dialog_ReadyAnswers> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Dialog_ReadyAnswers_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Dialog_ReadyAnswers> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Dialog_ReadyAnswers_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_ReadyAnswers instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Dialog_ReadyAnswers instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}

/*
 * Sets the fragment's @Inject API field from a provider, asking the provider for an instance on
 * each injectMembers call. The constructor and create only store the provider.
 * injectRetrofitApiInterface is the static step that writes the field and can be called on its
 * own.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumQuestion;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_MyForumQuestion_MembersInjector implements MembersInjector<Frg_MyForumQuestion> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    @Override
    public void injectMembers(Frg_MyForumQuestion frg_MyForumQuestion) {
        // The provider decides whether each fragment gets a new or a shared instance, since get()
        // runs once per injection.
        injectRetrofitApiInterface(frg_MyForumQuestion, (RetrofitApiInterface) retrofitApiInterfaceProvider.get());
    }

    public Frg_MyForumQuestion_MembersInjector(Provider<RetrofitApiInterface> provider) {
        this.retrofitApiInterfaceProvider = provider;
    }

    public static MembersInjector<Frg_MyForumQuestion> create(Provider<RetrofitApiInterface> provider) {
        return new Frg_MyForumQuestion_MembersInjector(provider);
    }

    public static void injectRetrofitApiInterface(Frg_MyForumQuestion frg_MyForumQuestion, RetrofitApiInterface retrofitApiInterface) {
        frg_MyForumQuestion.retrofitApiInterface = retrofitApiInterface;
    }
}

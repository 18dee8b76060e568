package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.SimilarQuestion;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Dialog_SimilarQuestions.retrofitApiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Dialog_SimilarQuestions_MembersInjector implements MembersInjector<Dialog_SimilarQuestions> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Dialog_SimilarQuestions_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Dialog_SimilarQuestions> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Dialog_SimilarQuestions_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Dialog_SimilarQuestions instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Dialog_SimilarQuestions instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}

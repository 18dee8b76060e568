package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_Course_Single_New.apiInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_Course_Single_New_MembersInjector implements MembersInjector<Act_Course_Single_New> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_Course_Single_New_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Act_Course_Single_New> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_Course_Single_New_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Course_Single_New instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Act_Course_Single_New instance, RetrofitApiInterface retrofitApiInterface) {
        instance.apiInterface = retrofitApiInterface;
    }
}

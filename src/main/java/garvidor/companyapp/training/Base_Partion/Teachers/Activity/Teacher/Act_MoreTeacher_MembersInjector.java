package garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_MoreTeacher.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_MoreTeacher_MembersInjector implements MembersInjector<Act_MoreTeacher> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_MoreTeacher_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_MoreTeacher> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_MoreTeacher_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_MoreTeacher instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_MoreTeacher instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

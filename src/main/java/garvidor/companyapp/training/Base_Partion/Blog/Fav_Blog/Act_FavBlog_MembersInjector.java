package garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sets Act_FavBlog.retrofitInterface from the provider; the field must stay non-private for the direct assignment.
 */
public final class Act_FavBlog_MembersInjector implements MembersInjector<Act_FavBlog> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_FavBlog_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_FavBlog> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_FavBlog_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_FavBlog instance) {
        // Takes a value from the provider on each injection; the provider's scope decides whether
        // instances share one interface.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_FavBlog instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}

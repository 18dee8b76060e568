package garvidor.companyapp.training.Network;

import javax.inject.Singleton;

import dagger.Component;
import retrofit2.Retrofit;

/**
 * Exposes the Retrofit client to ApplicationComponent, which depends on this component.
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface NetComponent {
    Retrofit retrofit();
}

package garvidor.companyapp.training.Network;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * NetComponent in the form Dagger generates it (written by hand: no annotation processor runs).
 * Reached only through builder(). The Retrofit client is built on the first retrofit() call and
 * the same one is returned afterwards.
 */
public final class DaggerNetComponent implements NetComponent {
    private Provider<Retrofit> provideRetrofitProvider;

    private DaggerNetComponent(NetModule netModuleParam) {
        initialize(netModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetModule netModuleParam) {
        this.provideRetrofitProvider =
                DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModuleParam));
    }

    @Override
    public Retrofit retrofit() {
        return provideRetrofitProvider.get();
    }

    public static final class Builder {
        private NetModule netModule;

        private Builder() {
        }

        /**
         * No binding of AppModule is used by NetComponent, so, as in Dagger's generated code, the
         * instance is only checked for null and not kept.
         */
        public Builder appModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder netModule(NetModule netModule) {
            this.netModule = Preconditions.checkNotNull(netModule);
            return this;
        }

        /**
         * NetModule has no default (it needs the base URL), so build() throws
         * IllegalStateException when netModule() was never called.
         */
        public NetComponent build() {
            Preconditions.checkBuilderRequirement(netModule, NetModule.class);
            return new DaggerNetComponent(netModule);
        }
    }

    /**
     * Factory for NetModule.provideRetrofit, in the form of Dagger's generated module factories.
     */
    public static final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
        private final NetModule module;

        public NetModule_ProvideRetrofitFactory(NetModule module) {
            this.module = module;
        }

        @Override
        public Retrofit get() {
            return provideRetrofit(module);
        }

        public static NetModule_ProvideRetrofitFactory create(NetModule module) {
            return new NetModule_ProvideRetrofitFactory(module);
        }

        public static Retrofit provideRetrofit(NetModule instance) {
            return Preconditions.checkNotNullFromProvides(instance.provideRetrofit());
        }
    }
}

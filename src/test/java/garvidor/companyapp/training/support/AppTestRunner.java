package garvidor.companyapp.training.support;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, with the app's kotlin.collections.a_2 (an R8 helper that the file lists call) loaded
 * inside the sandbox. Robolectric leaves every kotlin.* class outside, where a_2 would link against the class
 * path's own copies of Obj_Data, Glide and Android instead of the sandbox's, as on a device it does not; the rest
 * of kotlin stays outside. Tests that reach the search's files tab run with it.
 */
public class AppTestRunner extends RobolectricTestRunner {

    private static final String A_2 = "kotlin.collections.a_2";

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Instrumenting a_2 too sets this configuration apart from the default one (Robolectric compares the two
        // without what they leave outside), so that each gets a sandbox of its own.
        InstrumentationConfiguration.Builder config =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).addInstrumentedClass(A_2);
        return new InstrumentationConfiguration(config.classNameTranslations, config.interceptedMethods,
                config.instrumentedPackages, config.instrumentedClasses, config.classesToNotAcquire,
                config.packagesToNotAcquire, config.classesToNotInstrument, config.packagesToNotInstrument,
                config.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                return name.equals(A_2) || super.shouldAcquire(name);
            }
        };
    }
}

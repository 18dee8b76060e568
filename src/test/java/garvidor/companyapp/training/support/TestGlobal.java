package garvidor.companyapp.training.support;

import java.lang.reflect.Field;

import garvidor.companyapp.training.Component.Global;

/**
 * The app's Application for tests (robolectric.properties): each test's application first clears what
 * libraries keep in static fields across the tests of one JVM, as a new process would. ButterKnife ignores
 * clicks until a message it posts after a click has run, and Material's snackbar queue keeps the snackbar
 * of a screen from an earlier test as the one shown. Dexter keeps a permission request that an earlier test
 * left unanswered as ongoing, and refuses the next.
 */
public class TestGlobal extends Global {

    @Override
    public void onCreate() {
        reset("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        reset("com.google.android.material.snackbar.SnackbarManager", "snackbarManager", null);
        reset("com.karumi.dexter.Dexter", "instance", null);
        super.onCreate();
    }

    private static void reset(String className, String fieldName, Object value) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * A Robolectric runner whose sandbox class loaders never load fenlatro.oep.appconfig.AppConfig
 * themselves, so every sandbox uses the one copy from the JVM's own loader; AppTestBase runs all
 * its tests with it.
 */
package fenlatro.oep.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner with AppConfig left to the JVM's own class loader: the JVM binds a native
 * library to one class loader, so AppConfig and its library (the stand-in built from stubs/native)
 * are loaded once and shared by every sandbox (a test with another SDK or graphics mode gets one).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from Robolectric's own configuration for this test method, so all other
        // instrumentation rules stay as they are.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("fenlatro.oep.appconfig.AppConfig")
                .build();
    }
}

package com.huawei.smartaudio;

import javax.inject.Named;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.SandboxManager;
import org.robolectric.internal.bytecode.ClassInstrumentor;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.ShadowProviders;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.util.inject.Injector;

/**
 * A phone of another maker: its system has none of the Huawei ROM's vendor APIs, whose stand-ins
 * (stubs/java: com/huawei/android, huawei/android, com/huawei/system) are compiled with the app.
 * The app looks them up as it would on such a phone and does not find them.
 */
public class OtherMakerPhone extends RobolectricTestRunner {
    public OtherMakerPhone(Class<?> testClass) throws InitializationError {
        super(testClass, injector());
    }

    static Injector injector() {
        Injector base = defaultInjector().build();
        SandboxManager.SandboxBuilder sandbox = (config, runtimeSdk, compileSdk, resourcesMode, sqliteMode) ->
                new AndroidSandbox(runtimeSdk, compileSdk, resourcesMode, new AndroidSandbox.TestEnvironmentSpec(),
                        new WithoutVendorRom(config, runtimeSdk, base.getInstance(ClassInstrumentor.class)),
                        base.getInstance(ShadowProviders.class), sqliteMode);
        return defaultInjector().bind(SandboxManager.SandboxBuilder.class, sandbox).build();
    }

    /** The sandbox's class loader, without the vendor ROM's classes. */
    public static final class WithoutVendorRom extends AndroidSandbox.SdkSandboxClassLoader {
        public WithoutVendorRom(InstrumentationConfiguration config, @Named("runtimeSdk") Sdk runtimeSdk,
                ClassInstrumentor classInstrumentor) {
            super(config, runtimeSdk, classInstrumentor);
        }

        @Override
        public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            // a vendor exception type stays: the JVM's verifier loads the type of a catch clause, which
            // Android's runtime leaves unresolved (such a catch never matches there: nothing throws it)
            if ((name.startsWith("com.huawei.android.") || name.startsWith("huawei.android.")
                    || name.startsWith("com.huawei.system.")) && !name.endsWith("Exception")) {
                throw new ClassNotFoundException(name);
            }
            return super.loadClass(name, resolve);
        }
    }
}

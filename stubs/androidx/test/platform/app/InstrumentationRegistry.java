// Stand-in for androidx.test:monitor, which the registries here do not serve: only what Robolectric calls.
package androidx.test.platform.app;

import android.app.Instrumentation;
import android.os.Bundle;

public final class InstrumentationRegistry {
    private static Instrumentation instrumentation;

    public static void registerInstance(Instrumentation instrumentation, Bundle arguments) {
        InstrumentationRegistry.instrumentation = instrumentation;
    }

    /**
     * Null if unregistered; androidx.test throws.
     */
    public static Instrumentation getInstrumentation() {
        return instrumentation;
    }
}

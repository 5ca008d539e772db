// Stand-in for androidx.test:monitor, which the registries here do not serve: only what Robolectric calls.
package androidx.test.runner.lifecycle;

public final class ActivityLifecycleMonitorRegistry {
    /**
     * Keeps nothing; androidx.test stores it.
     */
    public static void registerInstance(ActivityLifecycleMonitor monitor) {
    }
}

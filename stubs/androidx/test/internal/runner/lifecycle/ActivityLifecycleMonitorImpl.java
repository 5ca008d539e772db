// Stand-in for androidx.test:monitor, which the registries here do not serve: only what Robolectric calls.
package androidx.test.internal.runner.lifecycle;

import android.app.Activity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.Stage;

public final class ActivityLifecycleMonitorImpl implements ActivityLifecycleMonitor {
    /**
     * Empty; androidx.test tracks stages.
     */
    public void signalLifecycleChange(Stage stage, Activity activity) {
    }
}

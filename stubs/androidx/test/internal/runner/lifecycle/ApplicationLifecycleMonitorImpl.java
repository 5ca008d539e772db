// Stand-in for androidx.test:monitor, which the registries here do not serve: only what Robolectric calls.
package androidx.test.internal.runner.lifecycle;

import android.app.Application;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitor;
import androidx.test.runner.lifecycle.ApplicationStage;

public final class ApplicationLifecycleMonitorImpl implements ApplicationLifecycleMonitor {
    /**
     * Empty; androidx.test notifies callbacks.
     */
    public void signalLifecycleChange(Application application, ApplicationStage stage) {
    }
}

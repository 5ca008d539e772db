// Stand-in for androidx.test:monitor, which the registries here do not serve: only what Robolectric calls.
package androidx.test.internal.runner.intent;

import android.content.Intent;
import androidx.test.runner.intent.IntentMonitor;

public final class IntentMonitorImpl implements IntentMonitor {
    /**
     * Empty; androidx.test passes intents to callbacks.
     */
    public void signalIntent(Intent intent) {
    }
}

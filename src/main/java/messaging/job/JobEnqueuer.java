/*
 * Base for enqueuers that hand intents to a component as work under one job ID. Subclasses supply
 * enqueueWork and may override the empty begin, end and reset hooks.
 */
package messaging.job;

import android.content.ComponentName;
import android.content.Intent;

public abstract class JobEnqueuer {

    public final ComponentName componentName;

    public boolean hasJobId;
    public int jobId;

    public JobEnqueuer(ComponentName componentName) {
        this.componentName = componentName;
    }

    public abstract void enqueueWork(Intent intent);

    public final void ensureJobId(int newJobId) {
        if (!this.hasJobId) {
            this.hasJobId = true;
            this.jobId = newJobId;
            return;
        }
        // After the first call records an ID, say 3, passing 3 again returns quietly, while
        // passing 5 throws IllegalArgumentException.
        int previousJobId = this.jobId;
        if (previousJobId != newJobId) {
            StringBuilder message = text.MessageBuilder.start("Given job ID ", newJobId, " is different than previous ");
            message.append(previousJobId);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public void onBegin() {
    }

    public void onEnd() {
    }

    public void onReset() {
    }
}

/*
 * Bridges JobServiceEngine callbacks to a JobIntentService. Starting a job stores its parameters
 * and starts the service's work loop, which dequeues work through them. Stopping a job ends the
 * loop and clears the parameters.
 */
package messaging.job;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;

public final class JobEngine extends JobServiceEngine {
    public final Object lock = new Object();

    public final io.flutter.plugins.firebase.messaging.JobIntentService service;
    public JobParameters params;

    public JobEngine(io.flutter.plugins.firebase.messaging.JobIntentService service) {
        super(service);
        this.service = service;
    }

    public final boolean onStartJob(JobParameters jobParameters) {
        this.params = jobParameters;
        this.service.ensureWorkLoopRunning(false);
        return true;
    }

    public final boolean onStopJob(JobParameters jobParameters) {
        ValueHolder holder = this.service.workLoop;
        if (holder != null) {
            ((io.flutter.plugins.firebase.messaging.JobIntentService) holder.fourth).onWorkLoopEnded();
        }
        synchronized (this.lock) {
            // This is cleared under the same lock the work loop holds while dequeuing, so a later
            // dequeue finds no parameters.
            this.params = null;
        }
        return true;
    }
}

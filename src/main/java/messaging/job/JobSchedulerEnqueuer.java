/*
 * Enqueues intents through the system JobScheduler. The constructor fixes the job ID and builds
 * one JobInfo for the component, and each enqueueWork wraps the intent in a JobWorkItem and
 * enqueues it with that JobInfo.
 */
package messaging.job;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class JobSchedulerEnqueuer extends JobEnqueuer {

    public final JobInfo jobInfo;

    public final JobScheduler jobScheduler;

    public JobSchedulerEnqueuer(Context context, ComponentName componentName, int jobId) {
        super(componentName);
        ensureJobId(jobId);
        // An override deadline of 0 ms lets the job run without waiting on other constraints.
        this.jobInfo = new JobInfo.Builder(jobId, componentName).setOverrideDeadline(0L).build();
        this.jobScheduler = (JobScheduler) context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    @Override
    public final void enqueueWork(Intent intent) {
        JobWorkItem jobWorkItem = support.JobCompat.newWorkItem(intent);
        support.JobCompat.enqueue(this.jobScheduler, this.jobInfo, jobWorkItem);
    }
}

/*
 * Thin wrappers around JobScheduler: wrap an Intent as a JobWorkItem and enqueue it under a
 * JobInfo; JobWorkItem and enqueue need API level 26 or newer.
 */
package support;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;

public class JobCompat {
    public static JobWorkItem newWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static void enqueue(JobScheduler scheduler, JobInfo info, JobWorkItem item) {
        scheduler.enqueue(info, item);
    }
}

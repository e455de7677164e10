/*
 * Adapts a JobWorkItem to GenericWorkItem. complete holds engine.lock while reporting the item
 * done through engine.params, and does nothing while params is null.
 */
package messaging.job;

import android.app.job.JobWorkItem;
import android.content.Intent;

public class WrappedWorkItem implements GenericWorkItem {
    public final JobEngine engine;
    public final JobWorkItem item;

    public WrappedWorkItem(JobEngine engine, JobWorkItem item) {
        this.engine = engine;
        this.item = item;
    }

    @Override
    public Intent getIntent() {
        return item.getIntent();
    }

    @Override
    public void complete() {
        synchronized (engine.lock) {
            if (engine.params != null) {
                engine.params.completeWork(item);
            }
        }
    }
}

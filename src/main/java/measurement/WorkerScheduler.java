/*
 * Single-thread executor for measurement work. start must run before post. It builds the executor
 * with a factory that records the new thread in the volatile thread field, which checkOnWorker
 * reads. Posted tasks run in order.
 */
package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerScheduler extends Component {
    public volatile Thread thread;
    private ExecutorService executor;

    public WorkerScheduler(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void start() {
        executor = Executors.newSingleThreadExecutor(task -> thread = new Thread(task));
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}

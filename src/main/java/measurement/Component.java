/*
 * Base of the measurement parts, whose checks throw IllegalStateException. checkOnWorker passes
 * only on the thread that WorkerScheduler's executor made, and that thread stays null until the
 * first post. checkInitialized passes once runtime.start has run.
 */
package measurement;

public class Component {
    public final MeasurementRuntime runtime;

    public Component(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void checkOnWorker() {
        if (Thread.currentThread() != runtime.scheduler.thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!runtime.started) {
            throw new IllegalStateException("Not initialized");
        }
    }
}

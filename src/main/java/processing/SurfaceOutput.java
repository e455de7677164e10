/*
 * obtainSurface records the executor and consumer and returns the wrapped surface, so it must run
 * before close. close posts DispatchRunnable kind 17 to that executor and hands over the
 * AtomicReference itself, not the consumer it holds at that moment.
 */
package processing;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.livedata.DispatchRunnable;
import callbacks.EventConsumer;

/** An output surface; its consumer hears on its executor when the output is to close. */
public class SurfaceOutput {
    public final Surface surface;
    public final AtomicReference<EventConsumer> consumer = new AtomicReference<>();
    public Executor executor;

    public SurfaceOutput(Surface surface) {
        this.surface = surface;
    }

    public Surface obtainSurface(Executor executor, EventConsumer consumer) {
        this.executor = executor;
        this.consumer.set(consumer);
        return surface;
    }

    public void close() {
        executor.execute(new DispatchRunnable(17, this, consumer));
    }
}

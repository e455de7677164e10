/*
 * Executor that runs tasks one at a time by handing its executor to SequentialExecutor.
 */
package cameracontrol;

import concurrent.SequentialExecutor;
import java.util.concurrent.Executor;

/** Runs its tasks one at a time, in order, on the given executor. */
public class SerialExecutor extends SequentialExecutor {
    public SerialExecutor(Executor executor) {
        super(executor);
    }
}

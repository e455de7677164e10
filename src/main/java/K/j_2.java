package K;

import concurrent.SequentialExecutor;
import java.util.concurrent.Executor;

/** Runs its tasks one at a time, in order, on the given executor. */
public class j_2 extends SequentialExecutor {
    public j_2(Executor executor) {
        super(executor);
    }
}

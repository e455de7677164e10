/*
 * Runs each callable while holding this object's monitor, so transactions never overlap; any
 * failure, checked or not, is rethrown wrapped in RuntimeException.
 */
package sync;

import java.util.concurrent.Callable;

public class Persistence {
    public synchronized Object runInTransaction(Callable<?> work) {
        try {
            return work.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

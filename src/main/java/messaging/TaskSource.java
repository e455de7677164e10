/*
 * Wraps one TaskCompletionSource whose Task consumers observe.
 */
package messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource {
    public final TaskCompletionSource<Object> completion = new TaskCompletionSource<>();
}

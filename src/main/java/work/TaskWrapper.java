/*
 * Owns one TaskFuture created with the wrapper and never replaced.
 */
package work;

import threads.TaskFuture;

public class TaskWrapper {
    public final TaskFuture future = new TaskFuture();
}

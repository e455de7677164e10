// Stand-in for the Google Play services Task API, which no registry here serves: a result or an
// exception, set once.
package com.google.android.gms.tasks;

/**
 * Unlike Play services, there are no listeners, continuations or cancellation here.
 */
public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;

    synchronized boolean complete(TResult value, Exception failure) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        exception = failure;
        return true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // Play services throws RuntimeExecutionException, a RuntimeException subclass,
            // instead.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized <X extends Exception> TResult getResult(Class<X> type) throws X {
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        return getResult();
    }
}

/*
 * A null result is not a Failure, so it also yields null.
 */
package results;

public final class ResultExceptions {
    /** The throwable inside a failure result, or null for any other result. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}

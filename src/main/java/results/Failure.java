/*
 * The package-private constructor keeps creation inside package results, where
 * ResultFailures.create does it.
 */
package results;

/** A result that holds the throwable it failed with. */
public final class Failure {
    public final Throwable exception;

    Failure(Throwable exception) {
        this.exception = exception;
    }
}

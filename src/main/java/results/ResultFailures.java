/*
 * create wraps a throwable in a Failure, returned as Object.
 */
package results;

public final class ResultFailures {
    public static Object create(Throwable t) {
        return new Failure(t);
    }
}

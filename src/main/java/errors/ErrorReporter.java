/*
 * Reply target with success and error paths for channel results.
 */
package errors;

public interface ErrorReporter {
    void success(Object result);

    void error(Object details, String code, String message);
}

/*
 * Reply to a method call, either a success or an error.
 */
package channel;

/** Method reply: a success value or an error. */
public interface MethodResult {
    void success(Object result);

    void error(Object details, String code, String message);
}

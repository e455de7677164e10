/*
 * Reply callback with separate success and error paths.
 */
package channel;

/** Method reply: a success value or an error. */
public interface ReplyCallback {
    void success(Object result);

    void error(Object error);
}

/*
 * Checked exception tagged with an ErrorCode, which ErrorDetails turns into a dashed string.
 */
package store;

/** A failure with a code. */
public class StoreException extends Exception {
    public final ErrorCode code;

    public StoreException(String message, ErrorCode code) {
        super(message);
        this.code = code;
    }
}

/*
 * Checked exception carrying an error code string and an untyped details object alongside its
 * message.
 */
package snapshot;

public class SnapshotException extends Exception {
    public final Object details;
    public final String code;

    public SnapshotException(Object details, String code, String message) {
        super(message);
        this.details = details;
        this.code = code;
    }
}

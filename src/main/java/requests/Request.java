/*
 * Mutable state plus the Runnable to call when it changes.
 */
package requests;

public class Request {
    public RequestState state;
    public final Runnable onChanged;

    public Request(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}

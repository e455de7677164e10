/*
 * Immutable action, StatusHolder and request id. The id is boxed and exposed only through
 * requestId(), so it may be null.
 */
package requests;

public class RequestState {
    public final Runnable action;
    public final StatusHolder holder;
    private final Integer requestId;

    public RequestState(Runnable action, StatusHolder holder, Integer requestId) {
        this.action = action;
        this.holder = holder;
        this.requestId = requestId;
    }

    public Integer requestId() {
        return requestId;
    }
}

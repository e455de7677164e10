/*
 * Immutable code and description; withDescription keeps the code, replaces only the description
 * and returns a new instance.
 */
package rpcapi;

public class CallStatus {
    public static final CallStatus unavailable = new CallStatus("UNAVAILABLE", null);

    public final String code;
    public final String description;

    public CallStatus(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public CallStatus withDescription(String text) {
        return new CallStatus(code, text);
    }
}

/*
 * Turns any exception into a two-entry map for reporting.
 */
package store;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ErrorDetails {
    /** Error details: the failure's code in lower-case-dashed form, else "unknown", and its message. */
    public static Object of(Exception e) {
        Map<String, Object> details = new HashMap<>();
        // UNAUTHENTICATED becomes unauthenticated, and a code A_B would become a-b; any other
        // exception type gives unknown.
        details.put("code", e instanceof StoreException ? ((StoreException) e).code.name().toLowerCase(Locale.ROOT).replace('_', '-') : "unknown");
        // The message is null when the exception has none.
        details.put("message", e.getMessage());
        return details;
    }
}

package R3;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import n5.G_2;

public final class d_2 {
    /** Error details: the failure's code in lower-case-dashed form, else "unknown", and its message. */
    public static Object D(Exception e) {
        Map<String, Object> details = new HashMap<>();
        details.put("code", e instanceof G_2 ? ((G_2) e).a.name().toLowerCase(Locale.ROOT).replace('_', '-') : "unknown");
        details.put("message", e.getMessage());
        return details;
    }
}

package L7;

import java.util.HashMap;
import java.util.Map;

/** A snapshot of values a by field. */
public class T_2 {
    public final Map<Object, Object> a = new HashMap<>();

    public Object n(f0_2 field, d_2 mode) {
        return a.getOrDefault(field, mode.a);
    }
}

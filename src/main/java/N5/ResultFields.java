package N5;

import java.util.HashMap;
import java.util.Map;

/** Aggregate results a by key. */
public class ResultFields {
    public final Map<String, I0_2> a = new HashMap<>();

    public Map<String, I0_2> v() {
        return a;
    }
}

package C;

import java.util.Collections;

public final class e_2 {
    /** The success reply [value]. */
    public static Object B(Object value) {
        return Collections.singletonList(value);
    }
}

package Q3;

import java.util.Arrays;
import w7.m_2;

public final class g_2 {
    /** The error reply [code, message, details]. */
    public static Object J(Throwable t) {
        if (t instanceof m_2) {
            m_2 e = (m_2) t;
            return Arrays.asList(e.a, e.getMessage(), e.b);
        }
        return Arrays.asList(t.getClass().getSimpleName(), t.toString(), null);
    }
}

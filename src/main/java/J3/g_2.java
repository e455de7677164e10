package J3;

import w7.m_2;

public final class g_2 {
    /** The channel error for an exception, which may be null. */
    public static Object K(Exception e) {
        if (e instanceof m_2) {
            return e;
        }
        return new m_2(null, "unknown", e == null ? "An unknown error occurred." : e.getMessage());
    }
}

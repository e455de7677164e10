package b8;

import X8.Failure;

public final class f_2 {
    /** The throwable inside a failure result, or null for any other result. */
    public static Throwable a(Object result) {
        return result instanceof Failure ? ((Failure) result).a : null;
    }
}

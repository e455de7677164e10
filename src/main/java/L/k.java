package L;

import futures.CompleterHandle;

public final class k {
    /** A future that has already succeeded with value. */
    public static h4.c_2 e(Object value) {
        h4.c_2 future = new h4.c_2();
        new CompleterHandle(future).set(value);
        return future;
    }
}

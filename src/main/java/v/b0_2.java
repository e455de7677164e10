package v;

import futures.CompleterHandle;

/** A capture session; a is the future of its closing. */
public class b0_2 {
    public final h4.c_2 a = new h4.c_2();

    /** Closes the session. */
    public void b() {
        new CompleterHandle(a).set(null);
    }

    public h4.c_2 n() {
        return a;
    }
}

package j0;

import futures.CompleterHandle;

/** Completes the future it makes. */
public class i_2 extends CompleterHandle {
    public i_2() {
        super(new h4.c_2());
    }
}

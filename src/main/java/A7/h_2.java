package A7;

import j0.i_2;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Camera control work. 24 starts the screen flash: runs the flash callback that b holds.
 * 25 starts focus and metering on control a with action c. 26 sets the zoom of control a to the
 * ratio of state c. The completer (c for 24, else b) gets null, or the failure.
 */
public final class h_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public h_2(Object a, Object b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        i_2 completer = (i_2) (d == 24 ? c : b);
        try {
            switch (d) {
                case 24:
                    ((Runnable) ((AtomicReference<?>) b).get()).run();
                    break;
                case 25:
                    ((v.l0_2) a).a = (C.H_2) c;
                    break;
                default:
                    ((L7.f0_2) a).a = ((M.b_2) c).a;
            }
            completer.set(null);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}

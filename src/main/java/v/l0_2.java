package v;

import java.util.concurrent.Executor;

/** Focus and metering control: b runs its work, a is the action it meters with. */
public class l0_2 {
    public Executor b;
    public C.H_2 a;
}

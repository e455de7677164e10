package v;

import java.util.concurrent.ScheduledExecutorService;

/** Capture control; c times its waits. */
public class M_2 {
    public ScheduledExecutorService c;
}

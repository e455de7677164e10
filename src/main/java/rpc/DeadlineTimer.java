/*
 * expire marks its RetriableCall cancelled by setting that call's flag.
 */
package rpc;

public class DeadlineTimer {
    public final RetriableCall call;

    public DeadlineTimer(RetriableCall call) {
        this.call = call;
    }

    public void expire() {
        call.cancelled = true;
    }
}

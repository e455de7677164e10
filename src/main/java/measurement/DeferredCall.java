/*
 * Holds the DeferredWork whose queued runnables it targets.
 */
package measurement;

public class DeferredCall {
    public final DeferredWork target;

    public DeferredCall(DeferredWork target) {
        this.target = target;
    }
}

/*
 * Pairs a call holder with one of its substreams; both references are fixed once constructed.
 */
package rpc;

public class SubstreamTask {
    public final CallHolder owner;
    public final Substream substream;

    public SubstreamTask(CallHolder owner, Substream substream) {
        this.owner = owner;
        this.substream = substream;
    }
}

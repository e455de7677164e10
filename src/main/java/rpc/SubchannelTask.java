/*
 * Base for tasks bound to one subchannel, fixed at construction.
 */
package rpc;

public class SubchannelTask {
    public final ManagedSubchannel subchannel;

    public SubchannelTask(ManagedSubchannel subchannel) {
        this.subchannel = subchannel;
    }
}

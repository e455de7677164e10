/*
 * Subchannel task subtype adding nothing beyond the subchannel its base stores.
 */
package rpc;

public class SubchannelShutdown extends SubchannelTask {
    public SubchannelShutdown(ManagedSubchannel subchannel) {
        super(subchannel);
    }
}

/*
 * Passes its RpcChannel unchanged to ChannelRef's constructor.
 */
package rpc;

public class ChannelTask extends channelref.ChannelRef {
    public ChannelTask(RpcChannel channel) {
        super(channel);
    }
}

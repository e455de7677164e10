/*
 * Holds the RpcChannel that calls go through.
 */
package channelref;

import rpc.RpcChannel;

public class ChannelRef {
    public final RpcChannel channel;

    public ChannelRef(RpcChannel channel) {
        this.channel = channel;
    }
}

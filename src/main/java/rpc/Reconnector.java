/*
 * reconnect counts the attempt in policy before asking channel to connect, so shouldRetry already
 * reflects it.
 */
package rpc;

import rpcapi.ChannelHandle;

public class Reconnector {
    public Object pendingTask;
    public final RetryPolicy policy;
    public final ChannelHandle channel;

    public Reconnector(RetryPolicy policy, ChannelHandle channel) {
        this.policy = policy;
        this.channel = channel;
    }

    public void reconnect() {
        policy.attempts++;
        channel.requestConnection();
    }
}

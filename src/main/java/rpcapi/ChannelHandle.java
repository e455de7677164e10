/*
 * Records whether a connection was requested; requestConnection only sets the flag.
 */
package rpcapi;

public class ChannelHandle {
    public boolean connectionRequested;

    public void requestConnection() {
        connectionRequested = true;
    }
}

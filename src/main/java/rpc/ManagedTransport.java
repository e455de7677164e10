/*
 * A transport that can be shut down with a CallStatus.
 */
package rpc;

import rpcapi.CallStatus;

public interface ManagedTransport {
    void shutdown(CallStatus status);
}

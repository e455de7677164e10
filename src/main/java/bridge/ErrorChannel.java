/*
 * Channel through which a named method is invoked with arguments and a reply.
 */
package bridge;

public interface ErrorChannel {
    void invokeMethod(String method, Object arguments, Object reply);
}

/*
 * Mutable message carrying two untyped objects for event dispatch.
 */
package eventdispatch;

public class EventMessage {
    public Object first;
    public Object second;
}

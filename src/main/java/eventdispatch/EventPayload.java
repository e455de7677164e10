/*
 * Payload object passed along with a dispatched event.
 */
package eventdispatch;

public class EventPayload {
}

/*
 * Listener that receives two objects and an EventPayload for each event.
 */
package eventdispatch;

/** Listener that an event is dispatched to. */
public interface EventListener {
    void onEvent(Object first, Object second, EventPayload payload);
}

/*
 * Handler that receives one Event at a time.
 */
package events;

public interface EventHandler {
    void handle(Event event);
}

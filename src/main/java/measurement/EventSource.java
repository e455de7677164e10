/*
 * Ties an event to the LifecycleTracker it came from.
 */
package measurement;

public class EventSource {
    public final LifecycleTracker tracker;

    public EventSource(LifecycleTracker tracker) {
        this.tracker = tracker;
    }
}

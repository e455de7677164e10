/*
 * Immutable record of a background event: its EventSource, elapsed milliseconds, and a boxed
 * timestamp that, unlike elapsedMillis, may be null.
 */
package measurement;

public class BackgroundEvent {
    public final EventSource source;
    public final long elapsedMillis;
    public final Long timestampMillis;

    public BackgroundEvent(EventSource source, long elapsedMillis, Long timestampMillis) {
        this.source = source;
        this.elapsedMillis = elapsedMillis;
        this.timestampMillis = timestampMillis;
    }
}

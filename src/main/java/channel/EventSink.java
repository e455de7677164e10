/*
 * Receives a stream error as a code, a message and details.
 */
package channel;

/** Event sink of a stream: receives its error. */
public interface EventSink {
    void error(String code, String message, Object details);
}

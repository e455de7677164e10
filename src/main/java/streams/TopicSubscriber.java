/*
 * Holds one error reporter, fixed at construction.
 */
package streams;

import errors.ErrorReporter;

public class TopicSubscriber {
    public final ErrorReporter events;

    public TopicSubscriber(ErrorReporter events) {
        this.events = events;
    }
}

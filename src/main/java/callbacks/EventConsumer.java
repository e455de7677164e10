/*
 * Consumer that accepts one event object.
 */
package callbacks;

public interface EventConsumer {
    void accept(Object event);
}

/*
 * Three untyped values; JobIntentService stores its worker pool, a main-thread Handler and itself
 * here as workLoop.
 */
package messaging.job;

public class ValueHolder {
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ValueHolder(Object second, Object third, Object fourth) {
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}

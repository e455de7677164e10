/*
 * Holds one untyped handler object.
 */
package measurement;

public class ServiceCallback {
    public final Object handler;

    public ServiceCallback(Object handler) {
        this.handler = handler;
    }
}

/*
 * One mutable untyped status value.
 */
package requests;

public class StatusHolder {
    public Object value;

    public StatusHolder(Object value) {
        this.value = value;
    }
}

/*
 * Holds the integer id of a capture request configuration.
 */
package capture;

public class ConfigHolder {
    public final int id;

    public ConfigHolder(int id) {
        this.id = id;
    }
}

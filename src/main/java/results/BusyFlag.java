/*
 * A single mutable busy flag, false until set.
 */
package results;

public class BusyFlag {
    public boolean busy;
}

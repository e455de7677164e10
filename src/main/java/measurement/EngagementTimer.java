/*
 * Tracks whether a timer is scheduled; cancel only clears the flag.
 */
package measurement;

public class EngagementTimer {
    public boolean scheduled;

    public void cancel() {
        scheduled = false;
    }
}

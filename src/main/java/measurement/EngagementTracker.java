/*
 * record adds the time since startMillis to engagedMillis. For example, with start 1000 and now
 * 4000 it adds 3000 and moves start to 4000.
 */
package measurement;

public class EngagementTracker {
    public long startMillis;
    public long engagedMillis;
    public final EngagementTimer timer = new EngagementTimer();

    public void record(long nowMillis, boolean report, boolean force) {
        engagedMillis += nowMillis - startMillis;
        startMillis = nowMillis;
    }
}

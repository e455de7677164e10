/*
 * Immutable seconds and nanoseconds pair; the constructor takes nanoseconds first.
 */
package store;

public class Timestamp {
    public final int nanoseconds;
    public final long seconds;

    public Timestamp(int nanoseconds, long seconds) {
        this.nanoseconds = nanoseconds;
        this.seconds = seconds;
    }
}

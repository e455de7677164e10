/*
 * With maxAttempts 3, shouldRetry is true at attempts 0 to 2 and false at 3.
 */
package rpc;

public class RetryPolicy {
    public final int maxAttempts;
    public int attempts;

    public RetryPolicy(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    public boolean shouldRetry() {
        return attempts < maxAttempts;
    }
}

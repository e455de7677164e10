/*
 * Pairs a retry scheduler with the next refresh time and an auto-refresh switch; isEnabled just
 * reports that switch.
 */
package services;

public class TokenScheduler {
    public final RetryScheduler retryScheduler;
    public long nextRefreshMillis;
    public boolean autoRefresh;

    public TokenScheduler(RetryScheduler retryScheduler, boolean autoRefresh) {
        this.retryScheduler = retryScheduler;
        this.autoRefresh = autoRefresh;
    }

    public boolean isEnabled() {
        return autoRefresh;
    }
}

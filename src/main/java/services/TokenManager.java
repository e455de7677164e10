/*
 * Central token state: the cached token, the executor for listeners, the refresh scheduler, and
 * three listener lists holding different callback types.
 */
package services;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import listeners.TokenObserver;
import sinks.ValueCallback;
import streams.TopicSubscriber;

public class TokenManager {
    public final Executor listenerExecutor;
    public final TokenScheduler scheduler;
    public TokenInfo cachedToken;
    /**
     * When TaskRunnable kind 11 runs, each of these receives the token string, not the TokenInfo,
     * in list order.
     */
    public final List<ValueCallback> listeners = new ArrayList<>();
    public final List<TopicSubscriber> tokenListeners = new ArrayList<>();
    public final List<TokenObserver> observers = new ArrayList<>();

    public TokenManager(Executor listenerExecutor, TokenScheduler scheduler) {
        this.listenerExecutor = listenerExecutor;
        this.scheduler = scheduler;
    }
}

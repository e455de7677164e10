/*
 * Callback receiving a TokenUpdate whenever the token changes.
 */
package listeners;

import services.TokenUpdate;

public interface TokenObserver {
    void onTokenChanged(TokenUpdate update);
}

/*
 * Holds the EventConsumer that receives audio source errors.
 */
package recorder;

import callbacks.EventConsumer;

public class AudioSourceCallback {
    public final EventConsumer errorCallback;

    public AudioSourceCallback(EventConsumer errorCallback) {
        this.errorCallback = errorCallback;
    }
}

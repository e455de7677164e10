/*
 * Builds a CameraFuture and passes a CompleterHandle over it to a callback before the future is
 * returned.
 */
package app.livedata

import completer.CompleterCallback
import futures.CameraFuture
import futures.CompleterHandle
import futures.ListenableResult

object FutureBuilder {
    /**
     * Hands the completer of a new future to [callback] at once, on the caller's thread. The
     * future completes when the completer is set.
     */
    @JvmStatic
    fun getFuture(callback: CompleterCallback): ListenableResult {
        val future = CameraFuture()
        // What attachCompleter returns is ignored. If it throws, the exception reaches the caller
        // and no future is returned.
        callback.attachCompleter(CompleterHandle(future))
        return future
    }
}

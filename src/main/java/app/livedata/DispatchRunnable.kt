/*
 * Runs one small action chosen by an integer selector on two captured objects, so a single
 * Runnable class can carry many different deferred calls. The run method switches on kind, casts
 * first and second to the types that branch expects, and acts only through side effects on them:
 * counting down latches, handing values to callbacks, moving requests between registry sets, or
 * wiring camera surfaces into frame processors. Several branches lock first before touching its
 * shared fields. Any kind outside 0..28 is handled as an audio-source error report.
 */
package app.livedata

import android.graphics.SurfaceTexture
import android.media.ImageWriter
import android.os.Process
import android.os.StrictMode
import android.view.Surface
import android.view.ViewGroup

import com.google.android.gms.tasks.TaskCompletionSource

import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

import audiosource.AudioSourceException
import batches.BatchNotifier
import bridge.ErrorReporter
import bridge.ResultForwarder
import callbacks.EventConsumer
import checks.GlChecks
import components.DeferredSource
import components.LazySet
import components.RequestRegistry
import consumers.IndexedConsumer
import dualprocessing.DualFrameProcessor
import dualprocessing.TextureReleaseCallback
import events.Event
import events.EventHandler
import executors.ForwardingExecutor
import futures.CameraFuture
import futures.CompleterHandle
import imaging.ImageReleaseListener
import listeners.DispatchListener
import logutil.LogHelper
import messages.TextUpdate
import processing.FrameProcessor
import processing.GlContext
import processing.ProcessorListener
import processing.StreamState
import processing.SurfaceOutput
import processing.SurfaceReleaseCallback
import providers.ValueSource
import recorder.AudioSourceCallback
import requests.Request
import requests.RequestState
import requests.RequestStatus
import results.TaskResult
import services.TokenUpdate
import sinks.ValueCallback
import state.ObservableState
import surfaces.OutputEvent
import surfaces.RequestedSurface
import tasks.RetryRunnable
import threads.ThreadSettings
import transitions.ViewTransition
import video.BoundSurface
import video.StreamController
import video.StreamObserver
import video.VideoEvent
import video.VideoOutput
import work.TaskWrapper

/**
 * Runs one of several small tasks, selected by [kind], on the two captured objects.
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
): Runnable {
    override fun run() {
        // Each branch casts first and second to the types it expects, so a kind that does
        // not match them throws ClassCastException.
        when (kind) {
            // The latch is counted down in finally, so a thread waiting on it is released even
            // when the retry task throws; that exception still propagates after the count-down.
            0 -> {
                first as RetryRunnable
                second as CountDownLatch
                try {
                    first.run()
                } finally {
                    second.countDown()
                }
            }
            1 -> {
                (first as CompleterHandle).set(null)
                (second as CameraFuture).cancel(true)
            }
            2 -> {
                first as DeferredSource
                second as ValueSource
                // One-shot guard: after a first successful call, delegate is no longer UNSET, so
                // any later call for the same source throws here.
                if (first.delegate !== DeferredSource.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The waiting consumer is taken and cleared, and second is installed as the
                // delegate, all under the monitor of first; onAvailable is then called after the
                // lock has been released.
                val consumer = synchronized(first) {
                    val current = first.consumer
                    first.consumer = null
                    first.delegate = second
                    current
                }
                consumer!!.onAvailable(second)
            }
            3 -> {
                first as LazySet
                second as ValueSource
                // While values is still null the source is only queued in pendingSources. Once
                // values exists, the source is resolved at once with get() and its result is
                // stored. Both paths run under the monitor of first.
                synchronized(first) {
                    val values = first.values
                    if (values == null) {
                        first.pendingSources.add(second)
                    } else {
                        values.add(second.get())
                    }
                }
            }

            // The handler comes from the key of the map entry, not from its value.
            4 -> {
                ((first as Map.Entry<*, *>).key as EventHandler).handle(second as Event)
            }

            5 -> (first as ImageReleaseListener).onImageReleased(second as ImageWriter)
            6 -> {
                // Priority and the optional StrictMode policy are applied to the current thread
                // before second runs. Nothing here restores them afterwards, so they stay in force
                // on that thread.
                first as ThreadSettings
                Process.setThreadPriority(first.priority)
                first.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                (second as Runnable).run()
            }
            // The callable's return value completes the wrapper's future, and any Exception it
            // throws fails that future instead. A Throwable that is not an Exception is not
            // caught.
            7 -> {
                first as Callable<*>
                val future = (second as TaskWrapper).future
                try {
                    future.complete(first.call())
                } catch (exception: Exception) {
                    future.fail(exception)
                }
            }
            8 -> {
                first as ViewGroup
                second as ViewTransition
                first.endViewTransition(null)
                second.owner
                throw NullPointerException()
            }
            // The state's action runs before the state is stored on the request, so onChanged is
            // only notified after both steps.
            9 -> {
                first as Request
                second as RequestState
                second.action.run()
                first.state = second
                first.onChanged.run()
            }
            10 -> {
                first as RequestRegistry
                second as Request
                synchronized(first) {
                    // The snapshot is taken before second is added. Example: finished {A} with B
                    // running gives running without B, finished {A, B}, then update(B) followed by
                    // update(A).
                    val finished = first.finished
                    val previouslyFinished = HashSet(finished)
                    first.running.remove(second)
                    finished.add(second)
                    val holder = second.state?.holder
                    // The id mapping is dropped when there is no status holder or the status has
                    // not completed; completed requests keep their entry in requestsById.
                    if (holder == null || !(holder.value as RequestStatus).hasCompleted()) {
                        if (second.state?.requestId() != null) {
                            first.requestsById.remove(second.state?.requestId())
                        }
                    }
                    first.update(second)
                    for (request in previouslyFinished) {
                        first.update(request)
                    }
                }
            }
            11 -> {
                val token = (second as TokenUpdate).token
                (first as ValueCallback).onValue(token)
            }
            12 -> {
                val text = (second as TextUpdate).text
                (first as ValueCallback).onValue(text)
            }
            // Copies the rest of the input into the output. Neither stream is closed here.
            13 -> (first as InputStream).transferTo(second as OutputStream)
            14 -> {
                (first as FrameProcessor).listeners.add(second as ProcessorListener)
            }
            15 -> {
                first as FrameProcessor
                second as SurfaceOutput
                // The output creates its surface on the processor's executor and gets
                // IndexedConsumer selector 2 as its callback. The surface is then registered with
                // the renderer and recorded under its output so it can be looked up later.
                val surface = second.obtainSurface(first.executor, IndexedConsumer(2, first, second))
                first.renderer.addOutputSurface(surface)
                first.outputSurfaces.put(second, surface)
            }
            16 -> {
                first as FrameProcessor
                first.inputCount++
                val renderer = first.renderer
                // These checks guard the GL work that follows: the SurfaceTexture is built on the
                // renderer's texture id, so the renderer must be initialized and this code must
                // run on its thread.
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkThread(renderer.thread)
                val surfaceTexture = SurfaceTexture(renderer.textureId)
                second as RequestedSurface
                val size = second.size
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)
                val executor = first.executor
                // The listener, selector 15, is attached before the surface is provided. The
                // release callback receives both the texture and the surface.
                second.addListener(executor, DispatchListener(15, first, second))
                second.provideSurface(
                    surface,
                    executor,
                    SurfaceReleaseCallback(first, second, surfaceTexture, surface)
                )
                // The frame listener is attached last, after the surface is handed out. Frame
                // callbacks arrive on the thread of first.handler.
                surfaceTexture.setOnFrameAvailableListener(first, first.handler)
            }
            17 -> {
                first as SurfaceOutput
                // The consumer is read from the AtomicReference when this runs, so whichever
                // consumer was stored last receives the event.
                val consumer = (second as AtomicReference<*>).get() as EventConsumer
                consumer.accept(OutputEvent(first))
            }
            18 -> {
                first as DualFrameProcessor
                first.inputCount++
                second as RequestedSurface
                val renderer = first.renderer
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkThread(renderer.thread)
                val primary = second.primary
                // The primary flag selects which of the renderer's two textures backs the new
                // surface.
                val textureId = if (primary) renderer.primaryTextureId else renderer.secondaryTextureId
                val surfaceTexture = SurfaceTexture(textureId)
                val size = second.size
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)
                second.provideSurface(surface, first.executor, TextureReleaseCallback(first, surfaceTexture, surface))
                // Only the secondary texture gets a frame-available listener. Frames on the
                // primary texture do not trigger the processor by themselves.
                if (primary) {
                    first.primaryTexture = surfaceTexture
                } else {
                    first.secondaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(first, first.handler)
                }
            }
            19 -> {
                first as DualFrameProcessor
                second as SurfaceOutput
                // Same wiring as kind 15, but the callback carries IndexedConsumer selector 3 and
                // the registration goes to the dual processor.
                val surface = second.obtainSurface(first.executor, IndexedConsumer(3, first, second))
                first.renderer.addOutputSurface(surface)
                first.outputSurfaces.put(second, surface)
            }
            20 -> {
                first as ResultForwarder
                first.callback.send(second)
            }
            21 -> {
                val sink = (first as ErrorReporter).channel
                // Without a channel the error is dropped. Otherwise the JSON object is serialized
                // to a string and passed as the argument of "notifyError".
                if (sink != null) {
                    sink.invokeMethod("notifyError", (second as JSONObject).toString(), null)
                }
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                first as TaskCompletionSource<TaskResult>
                // trySetResult does not throw if the task has already completed; the result is
                // then ignored.
                first.trySetResult(second as TaskResult)
            }
            23 -> {
                val runnable = second as Runnable
                (first as ForwardingExecutor).execute(runnable)
            }
            24 -> (first as VideoOutput).eventListener.accept(second as VideoEvent)
            25 -> {
                first as StreamController
                val activeStream = first.activeStream
                val stream = second as StreamState
                // Reference comparison: a state that is no longer the controller's active stream
                // is ignored, and only the current one triggers refresh.
                if (stream === activeStream) {
                    first.refresh()
                }
            }
            26 -> {
                first as StreamObserver<*>
                val observable = second as ObservableState
                // The observer is removed from both lists, the core's observer list and the
                // state's own list.
                observable.core.observerList.remove(first)
                observable.observers.remove(first)
            }
            27 -> {
                // The GL context's owner must be a BoundSurface; its target is pointed at the
                // given surface.
                val binding = (first as GlContext).owner as BoundSurface
                val surface = second as Surface
                binding.target.setSurface(surface)
            }
            28 -> (first as BatchNotifier).listener.onItems(second as ArrayList<*>)
            else -> {
                first as AudioSourceCallback
                val error = second as Throwable
                LogHelper.logException("Recorder", "Error occurred after audio source started.", error)
                // Every kind outside 0..28 lands here. Only an AudioSourceException reaches
                // errorCallback; any other error is only logged.
                if (error is AudioSourceException) {
                    (first.errorCallback as IndexedConsumer).accept(error)
                }
            }
        }
    }
}

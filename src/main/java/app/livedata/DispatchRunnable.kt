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
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import org.apache.tika.embedder.ExternalEmbedder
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
import futures.ResultFuture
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
import sinks.ValueCallback
import state.ObservableBase
import state.ObservableState
import surfaces.OutputEvent
import surfaces.RequestedSurface
import tasks.RetryRunnable
import threads.TaskFuture
import threads.ThreadSettings
import services.TokenUpdate
import transitions.ViewTransition
import video.BoundSurface
import video.StreamController
import video.StreamObserver
import video.VideoEvent
import video.VideoOutput
import work.TaskWrapper

/**
 * Runs one of several small tasks, selected by [sn], on the two captured objects.
 */
class DispatchRunnable(
    @JvmField val sn: Int,
    @JvmField val logTag: Any,
    @JvmField val mPendingTasks: Any
): Runnable {
    override fun run() {
        // Each branch casts logTag and mPendingTasks to the types it expects, so an sn that does
        // not match them throws ClassCastException.
        when (sn) {
            0 -> {
                logTag as RetryRunnable
                mPendingTasks as CountDownLatch
                try {
                    logTag.run()
                } finally {
                    // The countdown is in finally, so threads waiting on the latch are released
                    // even when the task throws.
                    mPendingTasks.countDown()
                }
            }
            1 -> {
                (logTag as CompleterHandle).set(null)
                (mPendingTasks as CameraFuture).cancel(true)
            }
            2 -> {
                logTag as DeferredSource
                mPendingTasks as ValueSource
                // The check runs before the lock is taken. A second call throws before it touches
                // the consumer or the delegate.
                if (logTag.delegate !== DeferredSource.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // delegate and consumer change together under the lock. The consumer is called
                // after the lock is released, so its callback never runs while holding it.
                val consumer = synchronized(logTag) {
                    val current = logTag.consumer
                    logTag.consumer = null
                    logTag.delegate = mPendingTasks
                    current
                }
                // A consumer must have been registered before this point.
                consumer!!.onAvailable(mPendingTasks)
            }
            3 -> {
                logTag as LazySet
                mPendingTasks as ValueSource
                synchronized(logTag) {
                    val values = logTag.values
                    // While values is still null, the source is queued in pendingSources and get()
                    // is not called. The lock keeps this choice consistent with the update of
                    // values.
                    if (values == null) {
                        logTag.pendingSources.add(mPendingTasks)
                    } else {
                        values.add(mPendingTasks.get())
                    }
                }
            }

            4 -> {
                ((logTag as Map.Entry<*, *>).key as EventHandler).handle(mPendingTasks as Event)
            }

            5 -> (logTag as ImageReleaseListener).onImageReleased(mPendingTasks as ImageWriter)
            6 -> {
                logTag as ThreadSettings
                Process.setThreadPriority(logTag.priority)
                val threadPolicy: StrictMode.ThreadPolicy? = logTag.threadPolicy
                // A null policy leaves the thread's current StrictMode policy in place. The
                // priority is always applied to the current thread.
                threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                (mPendingTasks as Runnable).run()
            }
            7 -> {
                logTag as Callable<*>
                val future: ResultFuture = (mPendingTasks as TaskWrapper).future as TaskFuture
                try {
                    future.complete(logTag.call())
                } catch (exception: Exception) {
                    future.fail(exception)
                }
            }
            8 -> {
                logTag as ViewGroup
                mPendingTasks as ViewTransition
                logTag.endViewTransition(null)
                mPendingTasks.owner
                throw NullPointerException()
            }
            9 -> {
                logTag as Request
                mPendingTasks as RequestState
                // The action runs first, then the new state is stored, and only then is onChanged
                // run. Listeners therefore see the state after its action.
                mPendingTasks.action.run()
                logTag.state = mPendingTasks
                logTag.onChanged.run()
            }
            10 -> {
                logTag as RequestRegistry
                mPendingTasks as Request
                synchronized(logTag) {
                    @Suppress("UNCHECKED_CAST")
                    val finished = logTag.finished as HashSet<Request>
                    // This copy is taken before the current request is added, so the loop below
                    // updates only earlier requests. The current request is updated once, by the
                    // call above the loop.
                    val previouslyFinished = HashSet(finished)
                    @Suppress("UNCHECKED_CAST")
                    (logTag.running as HashSet<Request>).remove(mPendingTasks)
                    finished.add(mPendingTasks)
                    val holder = mPendingTasks.state?.holder
                    // The id mapping is dropped only when there is no status holder or the status
                    // has not completed.
                    if (holder == null || !(holder.value as RequestStatus).hasCompleted()) {
                        if (mPendingTasks.state?.requestId() != null) {
                            @Suppress("UNCHECKED_CAST")
                            (logTag.requestsById as HashMap<Int?, Any?>).remove(mPendingTasks.state?.requestId())
                        }
                    }
                    logTag.update(mPendingTasks)
                    for (request in previouslyFinished) {
                        logTag.update(request)
                    }
                }
            }
            11 -> {
                val token = (mPendingTasks as TokenUpdate).token
                (logTag as ValueCallback).onValue(token)
            }
            12 -> {
                val text = (mPendingTasks as TextUpdate).text
                (logTag as ValueCallback).onValue(text)
            }
            13 -> ExternalEmbedder.a(logTag as InputStream, mPendingTasks as OutputStream)
            14 -> {
                (logTag as FrameProcessor).listeners.add(mPendingTasks as ProcessorListener)
            }
            15 -> {
                logTag as FrameProcessor
                val executor = logTag.executor
                mPendingTasks as SurfaceOutput
                val surface = mPendingTasks.obtainSurface(executor, IndexedConsumer(2, logTag, mPendingTasks))
                logTag.renderer.addOutputSurface(surface)
                logTag.outputSurfaces.put(mPendingTasks, surface)
            }
            16 -> {
                logTag as FrameProcessor
                logTag.inputCount++
                val renderer = logTag.renderer
                // The renderer must be initialized and this must run on its thread. Otherwise the
                // checks fail before any texture or surface is created.
                GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                GlChecks.checkThread(renderer.thread as Thread)
                val surfaceTexture = SurfaceTexture(renderer.textureId)
                mPendingTasks as RequestedSurface
                val size = mPendingTasks.size
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)
                val listener = DispatchListener(15, logTag, mPendingTasks)
                val executor = logTag.executor
                mPendingTasks.addListener(executor, listener)
                mPendingTasks.provideSurface(
                    surface,
                    executor,
                    SurfaceReleaseCallback(logTag, mPendingTasks, surfaceTexture, surface)
                )
                // The frame listener is attached last, after the surface is handed out. Frame
                // callbacks arrive on the thread of logTag.handler.
                surfaceTexture.setOnFrameAvailableListener(logTag, logTag.handler)
            }
            17 -> {
                logTag as SurfaceOutput
                val consumer = (mPendingTasks as AtomicReference<*>).get() as EventConsumer
                consumer.accept(OutputEvent(logTag))
            }
            18 -> {
                logTag as DualFrameProcessor
                logTag.inputCount++
                mPendingTasks as RequestedSurface
                val renderer = logTag.renderer
                GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                GlChecks.checkThread(renderer.thread as Thread)
                val primary = mPendingTasks.primary
                // Each requested surface binds to the primary or the secondary texture of the
                // renderer, depending on its primary flag.
                val textureId = if (primary) renderer.primaryTextureId else renderer.secondaryTextureId
                val surfaceTexture = SurfaceTexture(textureId)
                val size = mPendingTasks.size
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)
                val releaseCallback = TextureReleaseCallback(logTag, surfaceTexture, surface)
                mPendingTasks.provideSurface(surface, logTag.executor, releaseCallback)
                // Only the secondary texture gets a frame-available listener. Frames on the
                // primary texture do not trigger logTag by themselves.
                if (primary) {
                    logTag.primaryTexture = surfaceTexture
                } else {
                    logTag.secondaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(logTag, logTag.handler)
                }
            }
            19 -> {
                logTag as DualFrameProcessor
                val executor = logTag.executor
                mPendingTasks as SurfaceOutput
                val surface = mPendingTasks.obtainSurface(executor, IndexedConsumer(3, logTag, mPendingTasks))
                logTag.renderer.addOutputSurface(surface)
                logTag.outputSurfaces.put(mPendingTasks, surface)
            }
            20 -> {
                logTag as ResultForwarder
                logTag.callback.send(mPendingTasks)
            }
            21 -> {
                val sink = (logTag as ErrorReporter).channel
                // With no channel, the error is dropped without being reported.
                if (sink != null) {
                    sink.invokeMethod("notifyError", (mPendingTasks as JSONObject).toString(), null)
                }
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                logTag as TaskCompletionSource<TaskResult>
                // trySetResult leaves an already completed task unchanged instead of throwing.
                logTag.trySetResult(mPendingTasks as TaskResult)
            }
            23 -> {
                val runnable = mPendingTasks as Runnable
                (logTag as ForwardingExecutor).execute(runnable)
            }
            24 -> (logTag as VideoOutput).eventListener.accept(mPendingTasks as VideoEvent)
            25 -> {
                logTag as StreamController
                val activeStream = logTag.activeStream
                val stream: Any = mPendingTasks as StreamState
                // The identity check ignores states that are no longer the active stream.
                if (stream === activeStream) {
                    logTag.refresh()
                }
            }
            26 -> {
                logTag as StreamObserver<*>
                val observable: ObservableBase = mPendingTasks as ObservableState
                @Suppress("UNCHECKED_CAST")
                (observable.core.observerList as ArrayList<Any?>).remove(logTag)
                observable.observers.remove(logTag)
            }
            27 -> {
                val binding = (logTag as GlContext).owner as BoundSurface
                val surface = mPendingTasks as Surface
                binding.target.setSurface(surface)
            }
            28 -> (logTag as BatchNotifier).listener.onItems(mPendingTasks as ArrayList<*>)
            else -> {
                logTag as AudioSourceCallback
                val error = mPendingTasks as Throwable
                LogHelper.logException("Recorder", "Error occurred after audio source started.", error)
                // Every sn outside 0..28 lands here. Only an AudioSourceException reaches
                // errorCallback; any other error is only logged.
                if (error is AudioSourceException) {
                    (logTag.errorCallback as IndexedConsumer).accept(error)
                }
            }
        }
    }
}

/*
 * Dispatches many unrelated callbacks through one class, choosing behaviour from kind and casting
 * target and value to whatever each branch expects. Channel replies are moved into a latch-guarded
 * holder for a blocked thread. Task outcomes become method-channel replies, stream errors or
 * remapped aggregate results. Camera futures and completers are chained onto executors, and track
 * lists are built with a resolution flag. Store lookups read cached bundles, named queries and
 * cursor rows. Every cast is a precondition: if a kind is paired with the wrong target or value
 * types, the mismatch surfaces as a ClassCastException only when the callback runs.
 */
package app.adapter

import android.database.Cursor
import android.graphics.Point
import cameracontrol.CaptureSession
import cameracontrol.CloseCallback
import cameracontrol.DeferrableSurface
import cameracontrol.FocusMeteringControl
import cameracontrol.SurfaceClosedException
import cameracontrol.SyncCaptureSession
import cameracontrol.ZoomControl
import collections.ObjectList
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import store.AggregateField
import store.AggregateRequest
import store.AggregateValue

/**
 * Only create, apply, get, onComplete, then, attachCompleter and applyTo read kind. reply, accept,
 * handleResult and onFailure behave the same for every kind and rely only on target and value.
 */
class CallbackAdapter(val kind:Int, val target: Any?, val value: Any?):
    functions.ValueGetter, functions.Transform, OnCompleteListener<Any?>, functions.Consumer, futures.AsyncFunction, futures.Resolver,
    Continuation<Any?, Any?>, channel.Reply, tracks.TrackInfoFactory, OnFailureListener {
    /**
     * Every path stores a result in holder.element before counting down the latch. The thread
     * waiting on the latch therefore always finds a value and is released exactly once.
     */
    override fun reply(reply: Any?) {

        val state = target as channel.PendingCall
        val latch = state.latch as CountDownLatch
        val holder = state.resultHolder as Ref.ObjectRef<Any?>

        // A List reply with more than one element is read as an error triple of code, message and
        // details. A one-element list carries either null or the actual ReplyValue, and any
        // non-List reply, null included, means the channel could not be reached.
        if(reply is List<*>){
            // For example, ["bad", "msg", null] becomes ChannelError(null, "bad", "msg"): the
            // details go first and the code second in the constructor.
            if (reply.size > 1) {
                val code = reply[0] as String
                val errorMessage = reply[1] as String?
                val errorDetails = reply[2]
                val result = results.ResultFailures.create(channel.ChannelError(errorDetails, code, errorMessage))
                // A result is stored only when exceptionOrNull returns null for it. Otherwise
                // ReplyValue(null, true, true) is stored in its place.
                if (results.ResultExceptions.exceptionOrNull(result) == null) {
                    holder.element = result
                } else {
                    holder.element = channel.ReplyValue(null, true, true)
                }
                latch.countDown()
                return
            }else if(reply[0] == null){
                // A null value is reported as an error because the return type is non-null.
                val result = results.ResultFailures.create(
                    channel.ChannelError(
                        "",
                        "null-error",
                        "Flutter api returned null value for non-null return value."
                    )
                )
                if (results.ResultExceptions.exceptionOrNull(result) == null) {
                    holder.element = result
                } else {
                    holder.element = channel.ReplyValue(null, true, true)
                }
                latch.countDown()
                return
            }else{
                // A non-null single element must be a ReplyValue, otherwise the cast throws before
                // the holder is set and the latch is never counted down.
                val result = reply[0] as channel.ReplyValue
                if (results.ResultExceptions.exceptionOrNull(result) == null) {
                    holder.element = result
                } else {
                    holder.element = channel.ReplyValue(null, true, true)
                }
                latch.countDown()
                return
            }
        }else{
            // value holds the channel name, so a value of "x" yields the message "Unable to
            // establish connection on channel: 'x'." under the code "channel-error".
            val channelName = value as String
            val errorMessage = "Unable to establish connection on channel: '" + channelName + "'."
            val result = results.ResultFailures.create(
                channel.ChannelError(
                    "",
                    "channel-error",
                    errorMessage
                )
            )
            if (results.ResultExceptions.exceptionOrNull(result) == null) {
                holder.element = result
            } else {
                holder.element = channel.ReplyValue(null, true, true)
            }
            latch.countDown()
            return
        }

    }

    /**
     * kind 20 builds SizedTrackInfo entries carrying a flag for whether each track stays within
     * the target resolution. Every other kind builds NamedFormatTrackInfo with value as the format
     * string. inputFormats is indexed per track, so it needs at least trackGroup.length entries.
     */
    override fun create(groupIndex: Int, trackGroup: tracks.TrackGroup, inputFormats: IntArray): ObjectList = when(kind){
        20 ->{
            // value is an IntArray indexed by groupIndex, giving one image format per group rather
            // than per track.
            val imageFormat=   (value as IntArray)[groupIndex]
            val selectionConfig = target as tracks.SelectionConfig

            val targetWidth = selectionConfig.targetWidth
            val targetHeight = selectionConfig.targetHeight
            val closestWidthHeight: Int
            // An unbounded target dimension leaves closestWidthHeight at Int.MAX_VALUE, which
            // later marks every track as not exceeding the target.
            if (targetWidth == Int.MAX_VALUE || targetHeight == Int.MAX_VALUE) {
                closestWidthHeight = Int.MAX_VALUE
            } else {
                // Smallest pixel count among the tracks that nearly fill the target size
                var minWidthHeight = Int.MAX_VALUE

                for (n in 0..<trackGroup.length) {
                    val size = trackGroup.formats[n]
                    val candidateWidth = size.width
                    val candidateHeight = size.height
                    if (candidateWidth > 0 && candidateHeight > 0) {
                        val orientationMayChange = selectionConfig.orientationMayChange
                        // The target dimensions are swapped when the orientations differ and swapping is allowed
                        val boundWidth: Int
                        val boundHeight: Int
                        // Swapping only happens when orientationMayChange is set and exactly one of
                        // the candidate and the target is landscape.
                        if (orientationMayChange && (candidateWidth > candidateHeight) != (targetWidth > targetHeight)) {
                            boundWidth = targetHeight
                            boundHeight = targetWidth
                        } else {
                            boundWidth = targetWidth
                            boundHeight = targetHeight
                        }

                        // Largest size with the candidate's aspect ratio that fits within the bounds
                        val scaledWidth = candidateWidth * boundHeight
                        val scaledHeight = candidateHeight * boundWidth
                        val possibleResolution = if (scaledWidth >= scaledHeight) {
                            Point(boundWidth, common.IntMath.ceilDivide(scaledHeight, candidateWidth))
                        } else {
                            Point(common.IntMath.ceilDivide(scaledWidth, candidateHeight), boundHeight)
                        }

                        val widthHeight = candidateWidth * candidateHeight
                        // A candidate qualifies only if both dimensions reach the fitted size
                        // scaled by 0.98 and truncated. With a fitted size of 1280x720 the
                        // thresholds are 1254 and 705, so 1920x1080 qualifies and 640x480 fails.
                        // Among qualifying candidates the smallest pixel count is kept.
                        if (candidateWidth >= (possibleResolution.x * 0.98f).toInt()
                            && candidateHeight >= (possibleResolution.y * 0.98f).toInt()
                            && widthHeight < minWidthHeight
                        ) {
                            minWidthHeight = widthHeight
                        }
                    }
                }
                // If no track qualifies, this stays Int.MAX_VALUE, and the second loop then flags
                // every track as true, just as for an unbounded target.
                closestWidthHeight = minWidthHeight
            }
            val builder = collections.Lists.builder()
            for (n in 0..<trackGroup.length){
                // When a bound exists, a pixelCount of -1 always makes the flag false. For
                // instance, with a bound of 2073600, a 1280x720 track gets true and a 3840x2160
                // track gets false.
                val maxSize = trackGroup.formats[n].pixelCount()
                val notExceedTargetResolution = closestWidthHeight == Int.MAX_VALUE ||
                        maxSize != -1 && maxSize <= closestWidthHeight

                val inputFormat = inputFormats[n]
                builder.add(tracks.SizedTrackInfo(groupIndex,trackGroup,n,selectionConfig,inputFormat,imageFormat,notExceedTargetResolution))
            }
            builder.build()
        }
        else ->{
            val builder = collections.Lists.builder()
            for (n in 0..<trackGroup.length){
                val inputFormat = inputFormats[n]
                // The same string is used for every track in the group; unlike kind 20, no
                // per-group lookup is made.
                val imageFormat = value as String
                builder.add(tracks.NamedFormatTrackInfo(groupIndex, trackGroup,n,target as tracks.SelectionConfig, inputFormat,imageFormat))
            }
            builder.build()
        }
    }

    /**
     * value is passed through unchanged alongside the first and second fields of target.
     */
    override fun accept(t: Any?) {
        val listener = t as eventdispatch.EventListener
        val message = target as eventdispatch.EventMessage
        listener.onEvent(message.first,message.second,value as eventdispatch.EventPayload)
    }

    /**
     * kind 8 closes the session and runs the close callback synchronously before returning the
     * session's closed future. kind 10 wraps the SettableFuture in a TimeoutResolver on the
     * control's scheduler with 3000 ms. The remaining kinds validate the list of resolved
     * surfaces.
     */
    override fun apply(input: Any?): futures.ListenableFuture {
        return when(kind){
            8->{
                val session=target as CaptureSession
                session.close()
                (value as CloseCallback).onClosed()

                session.closedFuture()
            }
            10->{
                val captureControl = target as cameracontrol.CaptureControl
                val timeoutMillis = TimeUnit.SECONDS.toMillis(3L)
                common.Utils.getFuture(futures.TimeoutResolver(value as futures.SettableFuture, captureControl.scheduler, timeoutMillis, 1))
            }
            else->{
                val surfaces = input as List<*>
                val captureSession = target as SyncCaptureSession
                channel.ChannelUtils.logDebug("SyncCaptureSessionBase", "[" + captureSession + "] getSurface done with results: " + surfaces)
                // An empty list fails at once with IllegalArgumentException, so no session is
                // opened without outputs.
                if (surfaces.isEmpty()) {
                    return futures.FailedFuture(java.lang.IllegalArgumentException("Unable to open capture session without surfaces"), 1)
                }
                // Only the first null is reported. Its index is looked up in value, which must
                // list the DeferrableSurfaces in the same order as input so that the exception
                // names the right one.
                if (surfaces.contains(null)) {
                    val index = surfaces.indexOf(null)
                    val deferrableSurface = (value as ArrayList<*>).get(index) as DeferrableSurface?
                    return futures.FailedFuture(
                        SurfaceClosedException(
                            "Surface closed", deferrableSurface
                        ), 1
                    )
                } else {
                    return futures.ImmediateFutures.succeeded(surfaces)
                }
            }
        }
    }

    /**
     * The busy flag is cleared before the listener runs, so the listener already sees it as false
     * and may start new work.
     */
    fun handleResult(result: results.CallResult) {
        (target as results.BusyFlag).busy =false
        (value as results.ResultListener).onResult(result)
    }

    /**
     * kind 0 answers whether the cache already holds this bundle at the same or a newer create
     * time. Every other kind returns the cached named query for the name in value, which may be
     * null when nothing is cached.
     */
    override fun get(): Any? {
        return when(kind){
            0->{
                target as store.BundleStore
                val request = value as store.BundleMetadata
                val cachedInstance: store.BundleMetadata? = target.cache.getBundle(request.bundleId)

                // This is true only when a cached entry exists and its create time compares at or
                // above the request's.
                cachedInstance != null && (cachedInstance.createTime.compareTo(request.createTime) >= 0)
            }
            else->
            {
                target as store.BundleStore
                target.cache.getNamedQuery(value as String)
            }
        }
    }

    /**
     * kind 5 reports to a MethodResult and kind 7 to a ReplyCallback. Kinds 17, 18 and the default
     * share a BooleanRef in target, so only the first completion replies and any later call is
     * ignored.
     */
    override fun onComplete(task: Task<Any?>) {
       when(kind){
           5 ->{
               if (task.isSuccessful) {
                   value as channel.MethodResult
                   value.success(task.result)
               } else {
                   // When the task has no exception, the third error argument is null while the
                   // details map still carries the fallback message "An unknown error has
                   // occurred."
                   val exceptionMessage =
                       if (task.exception != null) task.exception?.message else null
                   val errorDetails: MutableMap<String, Any?> = HashMap<String, Any?>()
                   errorDetails["code"] = "unknown"
                   errorDetails["message"] =
                       if (task.exception != null) task.exception?.message else "An unknown error has occurred."
                   value as channel.MethodResult
                   value.error(errorDetails,"firebase_app_check",exceptionMessage)
               }
           }
            7 -> {
                if (task.isSuccessful) {
                    target as channel.ReplyCallback
                    // On success the User in value is converted, not task.result, so the task's
                    // own result is ignored.
                    target.success(channel.ChannelUtils.toReply(value as accounts.User))
                } else {
                    target as channel.ReplyCallback
                    val exception = task.exception
                    target.error(channel.ChannelErrors.of(exception))
                }
            }
            17->{
                val replied = target as Ref.BooleanRef
                // The flag is set before replying, so a re-entrant or repeated completion cannot
                // send a second reply.
                if (!replied.element) {
                    replied.element = true
                    value as channel.ReplyTarget
                    val result: channel.Reply = value.reply
                    if (task.isSuccessful) {
                        // Unit is checked as the result. A non-null exception from it turns
                        // success into an error reply, otherwise the reply is a success carrying
                        // null.
                        val ret = results.ResultExceptions.exceptionOrNull(Unit)
                        if (ret != null) {
                            result.reply(channel.ErrorReply.wrap(ret))
                        } else {
                            result.reply(channel.SuccessReply.wrap(null))
                        }
                    } else {
                        var exception = task.exception
                        // A failed task with no exception still produces an error reply, using
                        // this default message.
                        exception = exception ?: Exception("Unknown error setting value with priority")
                        val ret = results.ResultExceptions.exceptionOrNull( results.ResultFailures.create(
                            channel.ChannelError(
                                null,
                                "firebase_database",
                                exception.message
                            )
                        ))
                        if (ret != null) {
                            result.reply(channel.ErrorReply.wrap(ret))
                        } else {
                            result.reply(channel.SuccessReply.wrap(null))
                        }
                    }
                }
            }
            18->{
                val replied = target as Ref.BooleanRef
                if (!replied.element) {
                    replied.element = true
                    value as channel.ReplyTarget
                    val result: channel.Reply = value.reply
                    if (task.isSuccessful) {
                        val ret = results.ResultExceptions.exceptionOrNull(Unit)
                        if (ret != null) {
                            result.reply(channel.ErrorReply.wrap(ret))
                        } else {
                            result.reply(channel.SuccessReply.wrap(null))
                        }
                    } else {
                        var exception = task.exception
                        exception = exception ?: Exception("Unknown error setting priority")

                        // This kind also prints the error message to standard output before
                        // replying.
                        println("Firebase Database setPriority error: "+ exception.message)
                        // Unlike the other database branches, the exception itself is wrapped
                        // here, not a ChannelError with a "firebase_database" code.
                        val ret = results.ResultExceptions.exceptionOrNull( results.ResultFailures.create(
                            exception
                        ))
                        if (ret != null) {
                            result.reply(channel.ErrorReply.wrap(ret))
                        } else {
                            result.reply(channel.SuccessReply.wrap(null))
                        }
                    }
                }
            }
            else -> {
                // The default branch mirrors kind 17 and differs only in its fallback message.
                val replied = target as Ref.BooleanRef
                if (!replied.element) {
                    replied.element = true
                    value as channel.ReplyTarget
                    val result: channel.Reply = value.reply
                    if (task.isSuccessful) {
                    val ret = results.ResultExceptions.exceptionOrNull(Unit)
                    if (ret != null) {
                    result.reply(channel.ErrorReply.wrap(ret))
                    } else {
                    result.reply(channel.SuccessReply.wrap(null))
                    }
                    } else {
                        var exception = task.exception
                        exception = exception ?: Exception("Unknown error setting value")
                        val ret = results.ResultExceptions.exceptionOrNull( results.ResultFailures.create(
                        channel.ChannelError(
                        null,
                        "firebase_database",
                        exception.message
                        )
                        ))
                        if (ret != null) {
                        result.reply(channel.ErrorReply.wrap(ret))
                        } else {
                        result.reply(channel.SuccessReply.wrap(null))
                        }
                    }
                }
            }
        }
    }

    /**
     * The error is reported before target.cancel() is called.
     */
    override fun onFailure(e: Exception) {
        target as channel.StreamHandler
        val exceptionMap = store.ErrorDetails.of(e)
        val message = e.message
        (value as channel.EventSink).error("firebase_firestore",message,exceptionMap)
        target.cancel()
    }

    /**
     * kind 14 turns a failed task into a thrown exception and renames each aggregate field through
     * the alias map in value. Every other kind returns an already completed Task holding the value
     * of one field read with the request's read behaviour.
     */
    override fun then(task: Task<Any?>): Any? =when(kind){
        14->{
            target as store.CredentialsClient
            if (!task.isSuccessful) {
                // On UNAUTHENTICATED, both cached tokens are dropped before the failure is rethrown.
                if (task.exception is store.StoreException && (task.exception as store.StoreException).code === store.ErrorCode.UNAUTHENTICATED) {
                    target.providers.auth.invalidateToken()
                    target.providers.app.invalidateToken()
                }
                throw task.exception!!
            }
            val resultMap = task.result as store.AggregationResponse
            val transformedMap: MutableMap<String, AggregateValue> = HashMap<String, AggregateValue>()
            // Each response key must exist in the alias map or the check fails. For example, with
            // value {"a0": "total"}, field a0 is stored under "total" in the result.
            for ((key, aggregateValue) in resultMap.result().fields()) {
                common.Utils.check("%s not present in aliasMap", (value as HashMap<*, *>).containsKey(key), key)

                val resultName = value[key] as String

                transformedMap[resultName] = aggregateValue
            }
            transformedMap
        }
        else->{
            target as AggregateRequest
            val aggregateQuerySnapshot = task.result as store.AggregateSnapshot
            Tasks.forResult(
                aggregateQuerySnapshot.get(value as AggregateField, target.readBehavior as store.ReadBehavior)
            )
        }
    }

    /**
     * Each branch hands the completer to a ControlTask on an executor and returns a fixed label
     * for the future; this method never completes the completer itself. kind 9 uses the
     * main-thread executor, kind 11 the focus control's executor and the default branch the zoom
     * control's SerialExecutor.
     */
    override fun attachCompleter(completer: futures.Completer): Any? =when(kind){
        9 ->{
            target as cameracontrol.CaptureControl
            cameracontrol.CameraExecutors.mainThreadExecutor().execute(cameracontrol.ControlTask(target, value as AtomicReference<*>,completer, 24))
            "OnScreenFlashStart"
        }
        11 ->{
            target as FocusMeteringControl
            target.executor.execute(cameracontrol.ControlTask(target,completer, value as cameracontrol.MeteringAction, 25))
            "startFocusAndMetering"
        }
       else ->{
           target as ZoomControl
           (target.executor as cameracontrol.SerialExecutor).execute(cameracontrol.ControlTask(target, completer, value as cameracontrol.ZoomState, 26))
           "setZoomRatio"
       }
    }


    /**
     * kind 2 converts one cursor row into a NamedQuery, and a null cursor yields null. Every other
     * kind tests whether a document belongs to a query result.
     */
    override fun applyTo(input: Any?): Any? =when(kind){
        2->{
            val namedQueryName = value as String
            val cursor: Cursor? = input as Cursor?
            var namedQuery: store.NamedQuery? = null

            if (cursor != null) {
                try {
                    // Column 2 holds the encoded proto. Column 1 (int) and column 0 (long) are
                    // passed to Timestamp.
                    val proto = store.EncodedQuery.parseFrom(cursor.getBlob(2))
                    namedQuery =  store.NamedQuery(
                        namedQueryName, store.BundledQuery(
                        store.QuerySerializer.decodeQueryTarget(proto.parent(), proto.collection()),
                        if (proto.limitType()=== store.LimitType.FIRST)1 else 2
                    ), store.SnapshotVersion(store.Timestamp(cursor.getInt(1), cursor.getLong(0)))
                    )
                } catch ( e: com.google.protobuf.InvalidProtocolBufferException) {
                    // A parse failure is logged and then surfaces to the caller as a
                    // NullPointerException rather than the protobuf exception.
                    common.Utils.warn("NamedQuery failed to parse: %s", e)
                    throw NullPointerException()
                }
            }
            namedQuery
        }
        else ->{
            target as store.CollectionQuery
            // A document that the query does not match still counts when its key is in the set
            // held by value.
            val document = input as store.Document
            // The set is consulted only when matches rejects the document.
            target.matches(document) || document.key in value as Set<*>
        }
    }
}

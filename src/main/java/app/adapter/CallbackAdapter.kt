package app.adapter

import C.E0_2
import H.W_2
import H.X_2
import L7.f0_2
import N5.I0_2
import android.database.Cursor
import android.graphics.Point
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.protobuf.InvalidProtocolBufferException
import d4.c0_2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import o.w1_2
import v.b0_2
import v.l0_2
import v.z0_2

/**
 * Each kind selects one branch inside the methods that switch on it. target and value are cast to
 * whatever that branch expects, so pairing a kind with the wrong objects fails with
 * ClassCastException.
 */
class CallbackAdapter(val kind:Int, val target: Any?, val value: Any?):
    x5.u_2, x5.r_2, OnCompleteListener<Any?>, a1.c_2, L.a_2, j0.j_2,
    Continuation<Any?, Any?>, n7.c_2, x1.m_2, OnFailureListener {
    /**
     * Every path stores a result in holder.element before counting down the latch. The thread
     * waiting on the latch therefore always finds a value and is released exactly once.
     */
    override fun B(reply: Any?) {

        // A reply that is not a List is treated as a failure to reach the channel named by value.
        val z = reply is List<*>
        val state = target as x8.d_2
        val latch = state.b as CountDownLatch
        val holder = state.c as Ref.ObjectRef<Any?>

        if(z){
            val ret = reply as List<*>
            // A list of more than one element is read as an error of code, message and details. A
            // single element is read as the result itself.
            if (ret.size > 1) {
                val code = ret[0] as String
                val errorMessage = ret[1] as String?
                val errorDetails = ret[2]
                val result = X8.g_2.i(w7.m_2(errorDetails, code, errorMessage))
                // A result is stored only when b8.f_2.a returns null for it. Otherwise
                // w7.p_2(null, true, true) is stored in its place.
                if (b8.f_2.a(result) == null) {
                    holder.element = result
                } else {
                    holder.element = w7.p_2(null, true, true)
                }
                latch.countDown()
                return
            }else if(ret[0] == null){
                // A null value is reported as an error because the return type is non-null.
                val result = X8.g_2.i(
                    w7.m_2(
                        "",
                        "null-error",
                        "Flutter api returned null value for non-null return value."
                    )
                )
                if (b8.f_2.a(result) == null) {
                    holder.element = result
                } else {
                    holder.element = w7.p_2(null, true, true)
                }
                latch.countDown()
                return
            }else{
                val result = ret[0] as w7.p_2
                if (b8.f_2.a(result) == null) {
                    holder.element = result
                } else {
                    holder.element = w7.p_2(null, true, true)
                }
                latch.countDown()
                return
            }
        }else{
            val channelName = value as String
            val errorMessage = "Unable to establish connection on channel: '" + channelName + "'."
            val result = X8.g_2.i(
                w7.m_2(
                    "",
                    "channel-error",
                    errorMessage
                )
            )
            if (b8.f_2.a(result) == null) {
                holder.element = result
            } else {
                holder.element = w7.p_2(null, true, true)
            }
            latch.countDown()
            return
        }

    }

    override fun a(i: Int, trackGroup: X0.T_2, ints: IntArray): c0_2 = when(kind){
        20 ->{
            val imageFormat=   (value as IntArray)[i]
            val imageAnalysisConfig = target as x1.j_2

            val targetWidth = imageAnalysisConfig.e
            val targetHeight = imageAnalysisConfig.f
            val closestWidthHeight: Int
            // Int.MAX_VALUE in either target dimension means there is no size cap, and every track
            // later passes the resolution check.
            if (targetWidth == Int.MAX_VALUE || targetHeight == Int.MAX_VALUE) {
                closestWidthHeight = Int.MAX_VALUE
            } else {
                // Smallest pixel count among the tracks that nearly fill the target size
                var minWidthHeight = Int.MAX_VALUE

                for (n in 0..<trackGroup.a) {
                    val size = trackGroup.d[n]
                    val candidateWidth = size.u
                    val candidateHeight = size.v
                    // Tracks with a zero or negative dimension are ignored when picking the cap.
                    if (candidateWidth > 0 && candidateHeight > 0) {
                        val usingResolutionSelectorLibrary = imageAnalysisConfig.g
                        // The target dimensions are swapped when the orientations differ and swapping is allowed
                        val boundWidth: Int
                        val boundHeight: Int
                        // Swapping only happens when g is set and exactly one of the candidate and
                        // the target is landscape.
                        if (usingResolutionSelectorLibrary && (candidateWidth > candidateHeight) != (targetWidth > targetHeight)) {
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
                            Point(boundWidth, a1.v_2.f(scaledHeight, candidateWidth))
                        } else {
                            Point(a1.v_2.f(scaledWidth, candidateHeight), boundHeight)
                        }

                        val widthHeight = candidateWidth * candidateHeight
                        // A candidate counts as nearly filling only if each side reaches 98% of
                        // the fitted size, truncated. A fitted width of 640 needs at least 627.
                        if (candidateWidth >= (possibleResolution.x * 0.98f).toInt()
                            && candidateHeight >= (possibleResolution.y * 0.98f).toInt()
                            && widthHeight < minWidthHeight
                        ) {
                            minWidthHeight = widthHeight
                        }
                    }
                }
                // If no track qualifies, this stays Int.MAX_VALUE and the cap is lifted.
                closestWidthHeight = minWidthHeight
            }
            val r = d4.J_2.A()
            for (n in 0..<trackGroup.a){
                val maxSize = trackGroup.d[n].b()
                //当前分辨率的大小是不是超过预定的分辨率
                val notExceedTargetResolution = closestWidthHeight == Int.MAX_VALUE ||
                        maxSize != -1 && maxSize <= closestWidthHeight

                val inputFormat = ints[n]
                r.a(x1.o_2(i,trackGroup,n,imageAnalysisConfig,inputFormat,imageFormat,notExceedTargetResolution))
            }
            r.h()
        }
        else ->{
            val r = d4.J_2.A()
            for (n in 0..<trackGroup.a){
                val inputFormat = ints[n]
                val imageFormat = value as String
                val o = x1.l_2(i, trackGroup,n,target as x1.j_2, inputFormat,imageFormat)
                r.a(o)
            }
            r.h()
        }
    }

    /**
     * value is passed through unchanged alongside the a and b fields of target.
     */
    override fun accept(t: Any?) {
        val result = t as u1.F_2
        val msg = target as j1.e_2
        result.B(msg.a,msg.b,value as r1.g_2)
    }

    override fun apply(input: Any?): h4.c_2 {
        return when(kind){
            8->{
                val voidInput = input as Void?

                val temp=target as b0_2
                temp.b()
                (value as E0_2).a()

                temp.n()
            }
            10->{
                val captureControl = target as v.M_2
                // 3 seconds, which is 3000 ms.
                val timeoutMillis = TimeUnit.SECONDS.toMillis(3L)
                J.q_2.s(L.e_2(value as j0.l_2, captureControl.c, timeoutMillis, 1))
            }
            else->{
                val surfaces = input as List<*>
                val captureSession = target as z0_2
                N5.D_2.u("SyncCaptureSessionBase", "[" + captureSession + "] getSurface done with results: " + surfaces)
                // An empty surface list fails at once, without opening a session.
                if (surfaces.isEmpty()) {
                    return L.m_2(java.lang.IllegalArgumentException("Unable to open capture session without surfaces"), 1)
                }
                // Only the first null is reported. Its index is looked up in value, so value must
                // line up with surfaces by position.
                if (surfaces.contains(null)) {
                    val index = surfaces.indexOf(null)
                    val deferrableSurface = (value as ArrayList<*>).get(index) as X_2?
                    return L.m_2(
                        W_2(
                            "Surface closed", deferrableSurface
                        ), 1
                    )
                } else {
                    return L.k.e(surfaces)
                }
            }
        }
    }

    fun handleResult(result: s7.i_2) {
        (target as x4.b_2).a =false
        (value as n1.q_2).b(result)
    }

    override fun get(): Any? {
        return when(kind){
            0->{
                target as s5.m_2
                val request = value as p5.e_2
                val cachedInstance: p5.e_2? = target.j.i(request.a)

                // This is true only when a cached entry exists and its c compares at or above the
                // request's c.
                cachedInstance != null && (cachedInstance.c.a(request.c) >= 0)
            }
            else->
            {
                target as s5.m_2
                target.j.k(value as String)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
       when(kind){
           5 ->{
               target as t7.b_2
               if (task.isSuccessful) {
                   value as m7.f_2
                   value.a(task.result)
               } else {
                   // exceptionMessage is null when the task has no exception. The map below falls
                   // back to a generic message.
                   val exceptionMessage =
                       if (task.exception != null) task.exception?.message else null
                   val errorDetails: MutableMap<String, Any?> = HashMap<String, Any?>()
                   errorDetails["code"] = "unknown"
                   errorDetails["message"] =
                       if (task.exception != null) task.exception?.message else "An unknown error has occurred."
                   value as m7.f_2
                   value.b(errorDetails,"firebase_app_check",exceptionMessage)
               }
           }
            7 -> {
                if (task.isSuccessful) {
                    target as u7.r_2
                    target.c(N5.D_2.L0(value as K4.o_2))
                } else {
                    target as u7.r_2
                    val exception = task.exception
                    target.a(J3.g_2.K(exception))
                }
            }
            17->{
                val replied = target as Ref.BooleanRef
                // The flag is set before replying, so a second completion never sends a second
                // reply.
                if (!replied.element) {
                    replied.element = true
                    value as s7.F_2
                    val result: n7.c_2 = value.b
                    if (task.isSuccessful) {
                        val ret = b8.f_2.a(Unit)
                        if (ret != null) {
                            result.B(Q3.g_2.J(ret))
                        } else {
                            result.B(C.e_2.B(null))
                        }
                    } else {
                        var exception = task.exception
                        // A missing exception is replaced so that the message lookup below cannot
                        // hit null.
                        exception = exception ?: Exception("Unknown error setting value with priority")
                        val ret = b8.f_2.a( X8.g_2.i(
                            w7.m_2(
                                null,
                                "firebase_database",
                                exception.message
                            )
                        ))
                        if (ret != null) {
                            result.B(Q3.g_2.J(ret))
                        } else {
                            result.B(C.e_2.B(null))
                        }
                    }
                }
            }
            18->{
                val replied = target as Ref.BooleanRef
                if (!replied.element) {
                    replied.element = true
                    value as s7.F_2
                    val result: n7.c_2 = value.b
                    if (task.isSuccessful) {
                        val ret = b8.f_2.a(Unit)
                        if (ret != null) {
                            result.B(Q3.g_2.J(ret))
                        } else {
                            result.B(C.e_2.B(null))
                        }
                    } else {
                        var exception = task.exception
                        exception = exception ?: Exception("Unknown error setting priority")

                        val result1 = "Firebase Database setPriority error: "+ exception.message
                        println(result1)
                        // Unlike the other database branches, the exception itself is wrapped
                        // here, not a w7.m_2 with a "firebase_database" code.
                        val ret = b8.f_2.a( X8.g_2.i(
                            exception
                        ))
                        if (ret != null) {
                            result.B(Q3.g_2.J(ret))
                        } else {
                            result.B(C.e_2.B(null))
                        }
                    }
                }
            }
            else -> {
                val replied = target as Ref.BooleanRef
                if (!replied.element) {
                    replied.element = true
                    value as s7.F_2
                    val result: n7.c_2 = value.b
                    if (task.isSuccessful) {
                    val ret = b8.f_2.a(Unit)
                    if (ret != null) {
                    result.B(Q3.g_2.J(ret))
                    } else {
                    result.B(C.e_2.B(null))
                    }
                    } else {
                        var exception = task.exception
                        exception = exception ?: Exception("Unknown error setting value")
                        val ret = b8.f_2.a( X8.g_2.i(
                        w7.m_2(
                        null,
                        "firebase_database",
                        exception.message
                        )
                        ))
                        if (ret != null) {
                        result.B(Q3.g_2.J(ret))
                        } else {
                        result.B(C.e_2.B(null))
                        }
                    }
                }
            }
        }
    }

    /**
     * The error is reported before target.a() is called.
     */
    override fun onFailure(e: Exception) {
        target as K2.e_2
        val exceptionMap = R3.d_2.D(e)
        val message = e.message
        (value as n7.h_2).b("firebase_firestore",message,exceptionMap)
        target.a()
    }

    override fun then(task: Task<Any?>): Any? =when(kind){
        14->{
            target as w5.g_2
            if (!task.isSuccessful) {
                // On UNAUTHENTICATED, f0 and e0 are called before the failure is rethrown.
                if (task.exception is n5.G_2 && (task.exception as n5.G_2).a === n5.F_2.UNAUTHENTICATED) {
                    target.c.b.f0()
                    target.c.c.e0()
                }
                // Rethrowing makes the task built from this continuation fail with the same
                // exception.
                throw task.exception!!
            }
            val resultMap = task.result as N5.P_2
            val transformedMap: MutableMap<String, I0_2> = HashMap<String, I0_2>()
            for ((key, value1) in resultMap.w().v()) {
                // Every result key must be a key of the alias map. The output is keyed by the
                // alias-map value, not by the original key.
                J.q_2.z("%s not present in aliasMap", (value as HashMap<*, *>).containsKey(key), key)

                val resultName = value[key] as String

                transformedMap[resultName] = value1 as I0_2
            }
            transformedMap
        }
        else->{
            target as w1_2
            val aggregateQuerySnapshot = task.result as L7.T_2
            Tasks.forResult(
                aggregateQuerySnapshot.n(value as f0_2, target.e as L7.d_2)
            )
        }
    }

    override fun u(completer: j0.i_2): Any? =when(kind){
        9 ->{
            target as v.M_2
            K.i_2.a0().execute(A7.h_2(target, value as AtomicReference<*>,completer, 24))
            "OnScreenFlashStart"
        }
        11 ->{
            target as l0_2
            target.b.execute(A7.h_2(target,completer, value as C.H_2, 25))
            "startFocusAndMetering"
        }
       else ->{
           target as f0_2
           (target.d as K.j_2).execute(A7.h_2(target, completer, value as M.b_2, 26))
           "setZoomRatio"
       }
    }


    override fun apply_2(input: Any?): Any? =when(kind){
        2->{
            val namedQueryName = value as String
            val value: Cursor? = input as Cursor?
            target as s.d_2
            var namedQuery: p5.i_2? = null

            // A null cursor yields a null named query.
            if (value != null) {
                try {
                    // Column 2 holds the encoded proto. Column 1 (int) and column 0 (long) are
                    // passed to x4.q_2.
                    val proto = M5.c_2.C(value.getBlob(2))
                    namedQuery =  p5.i_2(
                        namedQueryName, p5.h_2(
                        s.d_2.D(proto.z(), proto.A()),
                        if (proto.y()=== M5.b_2.FIRST)1 else 2
                    ), t5.n_2(x4.q_2(value.getInt(1), value.getLong(0)))
                    )
                } catch ( e: InvalidProtocolBufferException) {
                    J.q_2.o("NamedQuery failed to parse: %s", e)
                    // A parse failure is logged, then surfaces to the caller as a
                    // NullPointerException.
                    throw NullPointerException()
                }
            }
            namedQuery
        }
        else ->{
            target as q5.w_2
            val document = input as t5.k
            // The set is consulted only when g rejects the document.
            target.g(document) || document.a in value as Set<*>
        }
    }
}

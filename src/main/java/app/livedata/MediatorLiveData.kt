package app.livedata

import androidx.lifecycle.A_2
import androidx.lifecycle.B_2
import androidx.lifecycle.C_2
import collections.SourceMap
import functions.Mapper
import tasks.TaskRunnable
import threading.Dispatcher

/**
 * Live data that forwards the value of a single source, which can be replaced at any time.
 */
class RedirectingLiveData<T>(@JvmField val initialValue: T) : C_2<T>() {
    @JvmField
    var currentSource: C_2<T>? = null

    @JvmField
    var sources = SourceMap<A_2<*>, B_2<Any?>>()

    @JvmField
    val tracker = Mapper(11)

    @JvmField
    val startValue: T = initialValue

    override fun d(): T? {
        // With no source set, initialValue is returned rather than null.
        val source: A_2<T> = currentSource ?: return initialValue
        return source.d()
    }

    override fun g() {
        for (entry in sources) {
            val source = entry.value
            source.a.f(source)
        }
    }

    override fun h() {
        for (entry in sources) {
            val source = entry.value
            source.a.j(source)
        }
    }

    fun addSource(liveDataSource: C_2<T>) {
        val previous = currentSource
        if (previous != null) {
            // Only the entry of the replaced source is removed from sources, and j is called on it
            // before currentSource changes.
            sources.remove(previous)?.let { it.a.j(it) }
        }
        currentSource = liveDataSource
        // The new source is not put into sources here; it is only handed to the posted task.
        Dispatcher.post(TaskRunnable(29, this, liveDataSource))
    }
}

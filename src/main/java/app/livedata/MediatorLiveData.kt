package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import collections.SourceMap
import functions.Mapper
import tasks.TaskRunnable
import threading.Dispatcher

/**
 * Live data that forwards the value of a single source, which can be replaced at any time.
 */
class RedirectingLiveData<T>(@JvmField val initialValue: T) : MutableLiveData<T>() {
    @JvmField
    var currentSource: MutableLiveData<T>? = null

    @JvmField
    var sources = SourceMap<LiveData<*>, Source<Any?>>()

    @JvmField
    val tracker = Mapper(11)

    @JvmField
    val startValue: T = initialValue

    override fun getValue(): T? {
        // With no source set, initialValue is returned rather than null.
        val source: LiveData<T> = currentSource ?: return initialValue
        return source.getValue()
    }

    override fun onActive() {
        for (entry in sources) {
            val source = entry.value
            source.liveData.observeForever(source)
        }
    }

    override fun onInactive() {
        for (entry in sources) {
            val source = entry.value
            source.liveData.removeObserver(source)
        }
    }

    fun addSource(liveDataSource: MutableLiveData<T>) {
        val previous = currentSource
        if (previous != null) {
            // Only the entry of the replaced source is removed from sources, and it stops observing
            // its live data before currentSource changes.
            sources.remove(previous)?.let { it.liveData.removeObserver(it) }
        }
        currentSource = liveDataSource
        // The new source is not put into sources here; it is only handed to the posted task.
        Dispatcher.post(TaskRunnable(29, this, liveDataSource))
    }
}

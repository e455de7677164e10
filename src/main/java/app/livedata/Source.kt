/*
 * An Observer that holds a subscription on liveData, and onChanged does nothing with each value.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Keeps liveData observed while the live data it feeds is active. Its value is read through, not
 * pushed, so a change needs no handling here.
 */
class Source<V>(@JvmField val liveData: LiveData<V>) : Observer<V> {
    override fun onChanged(value: V) {
    }
}

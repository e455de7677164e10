// Stand-in for AndroidX Lifecycle's MutableLiveData, the live data that mediators extend.
package androidx.lifecycle;

/**
 * Abstract here, without setValue or postValue, unlike AndroidX.
 */
public abstract class MutableLiveData<T> extends LiveData<T> {
}

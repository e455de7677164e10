// Stand-in for AndroidX Lifecycle's Observer of a live data.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}

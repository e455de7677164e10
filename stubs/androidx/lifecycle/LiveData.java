// Stand-in for AndroidX Lifecycle's LiveData, whose library is served only as an AAR that Maven puts
// on no class path: observers attach (observeForever) and detach (removeObserver); the data turns
// active with its first observer, calling onActive(), and inactive with its last, calling onInactive().
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {
    private final List<Observer<? super T>> observers = new ArrayList<>();

    public abstract T getValue();

    protected abstract void onActive();

    protected abstract void onInactive();

    /**
     * Unlike AndroidX, this stub checks for no main thread and never hands the new observer a
     * current value.
     */
    public void observeForever(Observer<? super T> observer) {
        if (!observers.contains(observer) && observers.add(observer) && observers.size() == 1) {
            onActive();
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            onInactive();
        }
    }

    public boolean hasActiveObservers() {
        return !observers.isEmpty();
    }
}

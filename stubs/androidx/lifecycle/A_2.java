// Stand-in for the AndroidX Lifecycle live data base class: observers attach (f) and detach (j);
// the data turns active with its first observer, calling g(), and inactive with its last, calling h().
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public abstract class A_2<T> {
    public final List<B_2<? super T>> observers = new ArrayList<>();

    public abstract T d();

    protected abstract void g();

    protected abstract void h();

    public void f(B_2<? super T> observer) {
        if (!observers.contains(observer) && observers.add(observer) && observers.size() == 1) {
            g();
        }
    }

    public void j(B_2<? super T> observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            h();
        }
    }
}

// Stand-in for the AndroidX Lifecycle observer of one live data, a.
package androidx.lifecycle;

public class B_2<V> {
    public final A_2<V> a;

    public B_2(A_2<V> a) {
        this.a = a;
    }
}

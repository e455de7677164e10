// Stand-in for the AndroidX Lifecycle mutable live data that mediators extend.
package androidx.lifecycle;

public abstract class C_2<T> extends A_2<T> {
}

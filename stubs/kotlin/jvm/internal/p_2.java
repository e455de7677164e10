// Stand-in for the Kotlin runtime's boolean reference cell (Ref.BooleanRef) under its shrunk name.
package kotlin.jvm.internal;

public class p_2 {
    public boolean a;
}

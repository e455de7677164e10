// Stand-in for the Kotlin runtime's object reference cell (Ref.ObjectRef) under its shrunk name.
package kotlin.jvm.internal;

public class r_2 {
    public Object a;
}

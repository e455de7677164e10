package L7;

/** How to read a field: a is the value for a field that is absent. */
public class d_2 {
    public Object a;
}

package j1;

public class e_2 {
    public Object a;
    public Object b;
}

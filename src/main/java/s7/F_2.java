package s7;

public class F_2 {
    public n7.c_2 b;
}

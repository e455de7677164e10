package o;

public class w1_2 {
    public Object e;
}

package d4;

public final class J_2 {
    public static ListBuilder A() {
        return new ListBuilder();
    }
}

package b8;

/** The result of work that is done and carries no value. */
public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }
}

package X8;

public final class g_2 {
    public static Object i(Throwable t) {
        return new Failure(t);
    }
}

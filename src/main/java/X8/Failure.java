package X8;

/** A result that holds the throwable it failed with. */
public final class Failure {
    public final Throwable a;

    Failure(Throwable a) {
        this.a = a;
    }
}

package C;

/** Callback told when a capture session closes. */
public interface E0_2 {
    void a();
}

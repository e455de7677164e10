package u7;

/** Method reply: c for success, a for an error. */
public interface r_2 {
    void c(Object result);

    void a(Object error);
}

package m7;

/** Method reply: a success value or an error. */
public interface f_2 {
    void a(Object result);

    void b(Object details, String code, String message);
}

package n7;

/** Event sink of a stream: receives its error. */
public interface h_2 {
    void b(String code, String message, Object details);
}

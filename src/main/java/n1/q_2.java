package n1;

/** Receives a result. */
public interface q_2 {
    void b(s7.i_2 result);
}

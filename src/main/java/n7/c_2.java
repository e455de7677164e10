package n7;

/** Receives a reply from the channel. */
public interface c_2 {
    void B(Object reply);
}

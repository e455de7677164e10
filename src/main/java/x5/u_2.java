package x5;

public interface u_2 {
    Object get();
}

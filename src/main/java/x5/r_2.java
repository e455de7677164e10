package x5;

public interface r_2 {
    Object apply_2(Object input);
}

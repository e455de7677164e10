package L;

public interface a_2 {
    h4.c_2 apply(Object input);
}

package a1;

public interface c_2 {
    void accept(Object t);
}

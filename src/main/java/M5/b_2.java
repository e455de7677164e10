package M5;

public enum b_2 {
    FIRST,
    LAST
}

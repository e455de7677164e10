package n5;

public enum F_2 {
    UNAUTHENTICATED
}

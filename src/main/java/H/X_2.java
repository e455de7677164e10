package H;

public class X_2 {
}

package N5;

public class I0_2 {
}

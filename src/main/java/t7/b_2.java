package t7;

public class b_2 {
}

package v;

public class z0_2 {
}

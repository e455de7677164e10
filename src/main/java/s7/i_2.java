package s7;

public class i_2 {
}

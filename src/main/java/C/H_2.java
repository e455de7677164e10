package C;

public class H_2 {
}

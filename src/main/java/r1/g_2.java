package r1;

public class g_2 {
}

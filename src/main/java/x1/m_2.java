package x1;

public interface m_2 {
    d4.c0_2 a(int i, X0.T_2 trackGroup, int[] ints);
}

package L;

import futures.CompleterHandle;

/** A future that has already failed. kind names the variant; 1 is the only one used. */
public class m_2 extends h4.c_2 {
    public m_2(Throwable failure, int kind) {
        new CompleterHandle(this).setException(failure);
    }
}

package j0;

/** A future that its owner completes directly, through a futures.CompleterHandle. */
public class l_2 extends h4.c_2 {
}

package j0;

/** Hands the completer of a new future to its producer; returns a label for it. */
public interface j_2 {
    Object u(i_2 completer);
}

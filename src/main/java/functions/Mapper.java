/*
 * Holds only an integer kind set at construction.
 */
package functions;

public class Mapper {
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }
}

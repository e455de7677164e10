/*
 * Mutable list of recorded operations, untyped, kept in insertion order.
 */
package rpc;

import java.util.ArrayList;

public class Substream {
    public final ArrayList<Object> ops = new ArrayList<>();
}

/*
 * ArrayList of untyped elements with no members of its own.
 */
package collections;

import java.util.ArrayList;

public class ObjectList extends ArrayList<Object> {
}

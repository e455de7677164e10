/*
 * Insertion-ordered LinkedHashMap with no members of its own.
 */
package collections;

import java.util.LinkedHashMap;

public class SourceMap<K, V> extends LinkedHashMap<K, V> {
}

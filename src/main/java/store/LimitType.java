/*
 * Order matters: EncodedQuery indexes values() by the wire number, so 0 is FIRST and 1 is LAST.
 */
package store;

public enum LimitType {
    FIRST,
    LAST
}

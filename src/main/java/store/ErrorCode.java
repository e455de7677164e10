/*
 * Codes a StoreException carries; ErrorDetails renders them in lower case with dashes.
 */
package store;

public enum ErrorCode {
    UNAUTHENTICATED
}

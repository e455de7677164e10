/*
 * Empty header holder with no fields or behaviour of its own.
 */
package rpcapi;

public class StreamHeaders {
}

/*
 * Class with no fields or methods.
 */
package processing;

public class StreamState {
}

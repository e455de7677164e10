/*
 * Empty result type passed to ResultListener.
 */
package results;

public class CallResult {
}

/*
 * onResult is called with each CallResult.
 */
package results;

/** Receives a result. */
public interface ResultListener {
    void onResult(CallResult result);
}

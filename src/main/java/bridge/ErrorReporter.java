/*
 * Keeps the ErrorChannel that errors go through, and it can be replaced.
 */
package bridge;

public class ErrorReporter {
    public ErrorChannel channel;

    public ErrorReporter(ErrorChannel channel) {
        this.channel = channel;
    }
}

/*
 * Holds the BatchListener that batches are reported to.
 */
package batches;

public class BatchNotifier {
    public final BatchListener listener;

    public BatchNotifier(BatchListener listener) {
        this.listener = listener;
    }
}

/*
 * Keeps pending transactions and runs them in order.
 */
package fragments;

import java.util.ArrayList;

public class FragmentController {
    public final ArrayList<Runnable> pendingTransactions = new ArrayList<>();

    public void executePendingTransactions(boolean allowStateLoss) {
        // Checked again on each pass, so transactions added during the run also run. A transaction
        // that throws has already been removed.
        while (!pendingTransactions.isEmpty()) {
            pendingTransactions.remove(0).run();
        }
    }
}

/*
 * Listener that receives a batch of items as one list.
 */
package batches;

import java.util.List;

public interface BatchListener {
    void onItems(List<?> items);
}

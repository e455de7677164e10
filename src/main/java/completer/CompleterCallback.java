/*
 * Callback handed a CompleterHandle so it can complete a future later.
 */
package completer;

import futures.CompleterHandle;

public interface CompleterCallback {
    Object attachCompleter(CompleterHandle completerHandle);
}

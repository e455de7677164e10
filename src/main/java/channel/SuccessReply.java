/*
 * Wraps a success value in an immutable list of one item.
 */
package channel;

import java.util.Collections;

public final class SuccessReply {
    /** The success reply [value]. */
    public static Object wrap(Object value) {
        return Collections.singletonList(value);
    }
}

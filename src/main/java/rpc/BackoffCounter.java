/*
 * A named counter kept in an AtomicLong seeded from the constructor, so threads can update it
 * without locks. logger is shared by the whole class.
 */
package rpc;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public class BackoffCounter {
    public static final Logger logger = Logger.getLogger(BackoffCounter.class.getName());

    public final AtomicLong value;
    public final String name;

    public BackoffCounter(String name, long value) {
        this.name = name;
        this.value = new AtomicLong(value);
    }
}

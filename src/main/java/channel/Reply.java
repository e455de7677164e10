/*
 * Single-method receiver of one channel reply object.
 */
package channel;

/** Receives a reply from the channel. */
public interface Reply {
    void reply(Object reply);
}

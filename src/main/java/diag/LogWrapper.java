/*
 * java.util.logging wrapper on the Repo logger. debug logs at FINE, and isDebugEnabled lets
 * callers skip building messages when FINE is off.
 */
package diag;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogWrapper {
    public final Logger logger = Logger.getLogger("Repo");

    public boolean isDebugEnabled() {
        return logger.isLoggable(Level.FINE);
    }

    public void debug(String message, Throwable error) {
        logger.log(Level.FINE, message, error);
    }
}

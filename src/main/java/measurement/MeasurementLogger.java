/*
 * Three channels that write through android.util.Log under the tag "Measurement" at info, verbose
 * and debug priority. logValue appends the value after a comma, so logValue(3, "count") prints
 * "count, 3".
 */
package measurement;

import android.util.Log;

public class MeasurementLogger extends Component {
    public final Channel info = new Channel(Log.INFO);
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);

    public MeasurementLogger(MeasurementRuntime runtime) {
        super(runtime);
    }

    public static final class Channel {
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logValue(Object value, String message) {
            log(message + ", " + value);
        }
    }
}

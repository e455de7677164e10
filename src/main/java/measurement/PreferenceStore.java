/*
 * Flag.set stores value under "background" in the private "measurement" preferences; apply updates
 * memory at once and writes to disk asynchronously.
 */
package measurement;

import android.content.Context;

public class PreferenceStore extends Component {
    public final Flag backgroundFlag = new Flag();

    public PreferenceStore(MeasurementRuntime runtime) {
        super(runtime);
    }

    public class Flag {
        public void set(boolean value) {
            runtime.context.getSharedPreferences("measurement", Context.MODE_PRIVATE).edit().putBoolean("background", value).apply();
        }
    }
}

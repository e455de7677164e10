/*
 * getLong returns the value stored in values under the flag's name, or else the flag's default.
 * isEnabled is true when that value is nonzero, so batchUpload with no entry is off.
 */
package measurement;

import java.util.HashMap;

public class MeasurementConfig {
    public boolean passive;
    public String appId;
    public final HashMap<String, Long> values = new HashMap<>();

    public boolean isPassive() {
        return passive;
    }

    public boolean isEnabled(String forAppId, Flags flag) {
        return getLong(forAppId, flag) != 0L;
    }

    public long getLong(String forAppId, Flags flag) {
        return values.getOrDefault(flag.name, flag.defaultValue);
    }
}

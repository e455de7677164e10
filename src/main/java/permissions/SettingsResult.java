/*
 * Wraps one SettingsResponse.
 */
package permissions;

public class SettingsResult {
    public final SettingsResponse response;

    public SettingsResult(SettingsResponse response) {
        this.response = response;
    }
}

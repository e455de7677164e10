/*
 * Wraps the PermissionFlags of a settings check.
 */
package permissions;

public class SettingsResponse {
    public final PermissionFlags states;

    public SettingsResponse(PermissionFlags states) {
        this.states = states;
    }
}

/*
 * Immutable pair saying whether GPS and network location can be used.
 */
package permissions;

public class PermissionFlags {
    public final boolean gpsUsable;
    public final boolean networkUsable;

    public PermissionFlags(boolean gpsUsable, boolean networkUsable) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
    }
}

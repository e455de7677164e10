/*
 * Package name plus an app id; createAppInfo leaves the id null when asked to.
 */
package measurement;

public class AppInfo {
    public final String packageName;
    public final String appId;

    public AppInfo(String packageName, String appId) {
        this.packageName = packageName;
        this.appId = appId;
    }
}

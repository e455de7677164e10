/*
 * getServiceVersion reads the versionCode of the named installed package, or 0 when that package
 * is absent. matchesUploadTarget is false while uploadTarget is null; otherwise it is true when
 * uploadTarget equals either the package name or the app id.
 */
package measurement;

import android.content.pm.PackageManager;

public class MeasurementUtils extends Component {
    public String uploadTarget;

    public MeasurementUtils(MeasurementRuntime runtime) {
        super(runtime);
    }

    public int getServiceVersion() {
        try {
            return runtime.context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public boolean matchesUploadTarget(String packageName, String appId) {
        return uploadTarget != null && (uploadTarget.equals(packageName) || uploadTarget.equals(appId));
    }
}

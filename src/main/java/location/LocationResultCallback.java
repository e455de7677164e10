/*
 * Receives either a Location or an int error code.
 */
package location;

import android.location.Location;

public interface LocationResultCallback {
    void onLocation(Location location);

    void onError(int error);
}

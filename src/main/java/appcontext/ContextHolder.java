/*
 * Holds the application Context in one static field that every caller shares.
 */
package appcontext;

import android.content.Context;

public class ContextHolder {
    public static Context applicationContext;
}

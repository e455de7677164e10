/*
 * Turns numeric errors into a code string and a description. Only error 3 has named text. Any
 * other number n gives ERROR_n and Error n., so 7 gives ERROR_7.
 */
package camera;

/** Codes and descriptions of the errors reported by number; 3: the location settings could not be read. */
public final class ErrorMessages {
    public static String code(int error) {
        return error == 3 ? "LOCATION_SETTINGS_UNKNOWN" : "ERROR_" + error;
    }

    public static String description(int error) {
        return error == 3 ? "The location settings could not be read." : "Error " + error + ".";
    }
}

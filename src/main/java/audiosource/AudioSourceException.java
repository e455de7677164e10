/*
 * Checked exception for audio source failures that carries no extra data.
 */
package audiosource;

public class AudioSourceException extends Exception {
}

/*
 * Named long flags with defaults that MeasurementConfig looks up by name. batchUpload's default of
 * 0 reads as disabled.
 */
package measurement;

public class Flags {
    public static final Flags batchUpload = new Flags("batch_upload", 0L);
    public static final Flags uploadMinLatency = new Flags("upload_min_latency", 5000L);

    public final String name;
    public final long defaultValue;

    public Flags(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

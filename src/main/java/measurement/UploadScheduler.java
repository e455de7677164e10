/*
 * scheduleUpload records the latency; minLatencyMillis stays -1 until the first call.
 */
package measurement;

public class UploadScheduler {
    public long minLatencyMillis = -1L;

    public void scheduleUpload(long latencyMillis) {
        minLatencyMillis = latencyMillis;
    }
}

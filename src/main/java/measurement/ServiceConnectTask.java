/*
 * Posted by runOnService. Kind 0 calls connect, which runs and clears the client's pending calls;
 * other kinds do nothing.
 */
package measurement;

public class ServiceConnectTask implements Runnable {
    public final MeasurementServiceClient client;
    public final int kind;

    public ServiceConnectTask(MeasurementServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.connect();
        }
    }
}

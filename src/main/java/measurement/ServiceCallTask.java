/*
 * Runnable that acts on kind: kind 2 appends appInfo to the client's backgrounded list, and every
 * other kind does nothing.
 */
package measurement;

public class ServiceCallTask implements Runnable {
    public final MeasurementServiceClient client;
    public final AppInfo appInfo;
    public final int kind;

    public ServiceCallTask(MeasurementServiceClient client, AppInfo appInfo, int kind) {
        this.client = client;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            client.backgrounded.add(appInfo);
        }
    }
}

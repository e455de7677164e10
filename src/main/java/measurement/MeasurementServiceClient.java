/*
 * Runs calls against the measurement service and queues them while disconnected. When connected,
 * runOnService runs a call at once on the caller's thread. Otherwise it queues the call and posts
 * a ServiceConnectTask, whose connect marks the client connected and drains pending in order. Each
 * queued call posts its own task, so later tasks drain an empty list.
 */
package measurement;

import android.content.ComponentName;
import java.util.ArrayList;

public class MeasurementServiceClient extends Component {
    public boolean remote;
    public boolean connected;
    public final ArrayList<Runnable> pending = new ArrayList<>();
    public final ArrayList<AppInfo> backgrounded = new ArrayList<>();

    public MeasurementServiceClient(MeasurementRuntime runtime) {
        super(runtime);
    }

    public boolean usesRemoteService() {
        return remote;
    }

    public AppInfo createAppInfo(boolean withAppId) {
        return new AppInfo(runtime.context.getPackageName(), withAppId ? runtime.config.appId : null);
    }

    public void runOnService(Runnable call) {
        if (connected) {
            call.run();
            return;
        }
        pending.add(call);
        // runtime.start must have run first, because post uses the executor that start creates.
        runtime.scheduler.post(new ServiceConnectTask(this, 0));
    }

    public void connect() {
        connected = true;
        pending.forEach(Runnable::run);
        pending.clear();
    }

    public void onServiceDisconnected(ComponentName name) {
        connected = false;
    }
}

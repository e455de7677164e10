/*
 * Owns one of each measurement component, each built during field initialization and given this
 * runtime. Field initializers run before the constructor body, so context is still null while they
 * run, and no component constructor may read it. start launches the worker executor first and then
 * sets started, the flag that checkInitialized tests.
 */
package measurement;

import android.content.Context;

public class MeasurementRuntime {
    public final Context context;
    public final MeasurementConfig config = new MeasurementConfig();
    public final WorkerScheduler scheduler = new WorkerScheduler(this);
    public final MeasurementLogger logger = new MeasurementLogger(this);
    public final PreferenceStore preferences = new PreferenceStore(this);
    public final ServiceConnector serviceConnector = new ServiceConnector(this);
    public final MeasurementUtils utils = new MeasurementUtils(this);
    public final MeasurementServiceClient client = new MeasurementServiceClient(this);
    public final UploadScheduler uploadScheduler = new UploadScheduler();
    public boolean started;

    public MeasurementRuntime(Context context) {
        this.context = context;
    }

    public void start() {
        scheduler.start();
        started = true;
    }

    public MeasurementServiceClient serviceClient() {
        return client;
    }

    /**
     * Throws if part is missing, then if the runtime has not started; checkReady and checkStarted
     * do exactly this.
     */
    public static void checkActive(Component part) {
        checkPresent(part);
        part.checkInitialized();
    }

    public static void checkReady(Component part) {
        checkActive(part);
    }

    public static void checkStarted(Component part) {
        checkActive(part);
    }

    public static void checkPresent(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

/*
 * Holds a reference to one MeasurementServiceClient.
 */
package measurement;

public class ServiceConnectionHandler {
    public final MeasurementServiceClient client;

    public ServiceConnectionHandler(MeasurementServiceClient client) {
        this.client = client;
    }
}

/*
 * Measurement component with no behavior beyond Component's checks.
 */
package measurement;

public class ServiceConnector extends Component {
    public ServiceConnector(MeasurementRuntime runtime) {
        super(runtime);
    }
}

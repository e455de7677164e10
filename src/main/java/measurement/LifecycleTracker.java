/*
 * Measurement component holding a background flag and the EngagementTracker that adds up engaged
 * time.
 */
package measurement;

public class LifecycleTracker extends Component {
    public boolean inBackground;
    public final EngagementTracker engagementTracker = new EngagementTracker();

    public LifecycleTracker(MeasurementRuntime runtime) {
        super(runtime);
    }
}

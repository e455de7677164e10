package measurement;

public class PreferenceStore extends Component {
    public final Flag backgroundFlag = new Flag();

    public PreferenceStore(MeasurementRuntime runtime) {
        super(runtime);
    }

    public class Flag {
        public void set(boolean value) {
            runtime.context.getSharedPreferences("measurement", 0).edit().putBoolean("background", value).apply();
        }
    }
}

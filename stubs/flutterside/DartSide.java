// Stands in for the Dart isolate's background message handler: it records the intents it is handed.
package flutterside;

import android.content.Intent;
import java.util.concurrent.CopyOnWriteArrayList;

public class DartSide {
    public final CopyOnWriteArrayList<Intent> received = new CopyOnWriteArrayList<>();
}

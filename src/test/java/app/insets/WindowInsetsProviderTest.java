/*
 * Checks that WindowInsetsProvider wraps exactly the insets the window manager reports for the
 * current window metrics of the same context.
 */
package app.insets;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.WindowManager;
import compat.WindowInsetsCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowInsetsProviderTest {
    @Test
    public void wrapsTheCurrentWindowInsets() {
        Context context = RuntimeEnvironment.getApplication();
        WindowInsetsCompat insets = WindowInsetsProvider.INSTANCE.getWindowInsets(context);
        assertEquals(context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets(), insets.insets);
    }
}

package N5;

import android.util.Log;
import java.util.Collections;

public final class D_2 {
    public static void u(String tag, String message) {
        Log.d(tag, message);
    }

    /** The user in the list form the channel replies with. */
    public static Object L0(K4.o_2 user) {
        return Collections.singletonList(user.a);
    }
}

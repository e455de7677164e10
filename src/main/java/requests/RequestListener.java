/*
 * matches reports whether a given View is one this listener wants.
 */
package requests;

import android.view.View;

public interface RequestListener {
    boolean matches(View view);
}

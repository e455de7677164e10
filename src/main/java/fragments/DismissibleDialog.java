/*
 * Holds a dialog together with its dismiss listener, both as final fields set at construction.
 */
package fragments;

import android.content.DialogInterface;

public class DismissibleDialog {
    public final DialogInterface.OnDismissListener dismissListener;
    public final DialogInterface dialog;

    public DismissibleDialog(DialogInterface.OnDismissListener dismissListener, DialogInterface dialog) {
        this.dismissListener = dismissListener;
        this.dialog = dialog;
    }
}

/*
 * Holds one error reporter, fixed at construction.
 */
package tasks;

import errors.ErrorReporter;

public class PermissionCallback {
    public final ErrorReporter reporter;

    public PermissionCallback(ErrorReporter reporter) {
        this.reporter = reporter;
    }
}

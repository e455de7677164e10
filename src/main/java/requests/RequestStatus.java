/*
 * hasCompleted is true only for COMPLETED.
 */
package requests;

public enum RequestStatus {
    PENDING, COMPLETED;

    public boolean hasCompleted() {
        return this == COMPLETED;
    }
}

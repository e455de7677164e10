/*
 * Holds a RepositoryState and an Executor together for camera lifecycle work.
 */
package camera;

import java.util.concurrent.Executor;
import services.RepositoryState;

public class CameraLifecycle {
    public final RepositoryState repository;
    public final Executor executor;

    public CameraLifecycle(RepositoryState repository, Executor executor) {
        this.repository = repository;
        this.executor = executor;
    }
}

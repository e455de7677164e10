/*
 * Task state that holds the Repository a purge works on.
 */
package dbtasks;

import sync.Repository;

public class PurgeTask {
    public final Repository repo;

    public PurgeTask(Repository repo) {
        this.repo = repo;
    }
}

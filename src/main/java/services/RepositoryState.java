/*
 * Shared bookkeeping for releasing cameras: the open cameras, the cameras whose release is still
 * outstanding, and the deinit future with its completer.
 */
package services;

import futures.CompleterHandle;
import futures.ListenableResult;
import imaging.ManagedCamera;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

/** Open cameras by id; the released ones not yet reported back; the deinit future and its completer. */
public class RepositoryState {
    /**
     * TaskRunnable kind 21 synchronizes on this while shrinking releasing and clearing the deinit
     * pair, so only one release can claim the completer.
     */
    public final Object lock = new Object();
    public final LinkedHashMap<String, ManagedCamera> cameras = new LinkedHashMap<>();
    public final Set<ManagedCamera> releasing = new HashSet<>();
    public ListenableResult deinitFuture;
    public CompleterHandle deinitCompleter;
}

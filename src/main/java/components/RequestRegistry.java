/*
 * Tracks requests in running and finished sets and by integer id.
 */
package components;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import requests.Request;

public class RequestRegistry {
    public final Set<Request> running = new HashSet<>();
    public final Set<Request> finished = new HashSet<>();
    public final Map<Integer, Object> requestsById = new HashMap<>();

    /** Tells the request's listeners to look at it again. */
    public void update(Request request) {
        // Runs the request's onChanged hook directly on the calling thread, so any listener work
        // finishes before update returns.
        request.onChanged.run();
    }
}

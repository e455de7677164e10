/*
 * Holds observers in an ordered list that allows duplicates, unlike the base class's set.
 */
package state;

import java.util.ArrayList;
import java.util.List;

public class ObserverCore {
    public final List<Object> observerList = new ArrayList<>();
}

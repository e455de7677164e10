/*
 * Builds a list of per-track info objects for one track group and its input formats.
 */
package tracks;

import collections.ObjectList;

public interface TrackInfoFactory {
    ObjectList create(int groupIndex, TrackGroup trackGroup, int[] inputFormats);
}

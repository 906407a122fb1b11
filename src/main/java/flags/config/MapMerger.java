/*
 * mergeMaps adds source's entries into destination, copying destination first when it is frozen,
 * and returns the map that now holds the result.
 */
package flags.config;

import java.util.AbstractMap;

public final class MapMerger {
  public static final Object mergeMaps(Object destination, Object source) {
    ImmutableLinkedMap merged = (ImmutableLinkedMap) destination;
    AbstractMap sourceMap = (ImmutableLinkedMap) source;
    // An empty source returns destination unchanged, frozen or not; a mutable destination is
    // changed in place.
    if (!sourceMap.isEmpty()) {
      // A frozen map is copied before the new entries are added.
      if (!merged.mutable) {
        if (merged.isEmpty()) {
          merged = new ImmutableLinkedMap();
        } else {
          merged = new ImmutableLinkedMap(merged);
        }
      }
      merged.ensureMutable();
      if (!sourceMap.isEmpty()) {
        merged.putAll(sourceMap);
      }
    }
    return merged;
  }
}

package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.WeakHashMap;

/**
 * Counts objects by class and tag; keys in the weak cache do not keep their objects alive.
 */
public final class ObjectCensus {
  private static WeakHashMap cache = new WeakHashMap();

  private static Map lastCensus = new HashMap();

  /**
   * Counts the live keys in cache by class and tag and keeps the counts as the last census.
   * Runs the garbage collector first.
   */
  public static void takeCensus() {
    // Requested first so keys that are already unreachable are more likely to be cleared before
    // counting; the JVM may ignore the request.
    System.gc();
    Map map = new HashMap();
    Iterator it = cache.keySet().iterator();
    while (true) {
      boolean lhasNext = it.hasNext();
      if (!lhasNext) {
        break;
      }

      Object key = it.next();
      if (key != null) {
        // The label is the key's Class string, "::" and the tag stored as its value, e.g. "class
        // a.B::x".
        String s = new StringBuffer().append(key.getClass()).append("::").append(
            (String) cache.get(key)).toString();
        // The first sighting stores 0 and then writes 1; later sightings add 1.
        map.put(s, Boxing.boxInt(((Integer) OperandList.getOrPut(map, s, Boxing.boxInt(0))).intValue() + 1));
      }
    }
    lastCensus = map;
  }

  /**
   * Prints the size of cache and every class and tag count that differs from the last census.
   * Runs the garbage collector first.
   */
  public static void printCensusDiff() {
    System.gc();
    Map map = new HashMap();
    System.out.println(new StringBuffer().append("size = ").append(cache.size()).toString());
    Iterator it = cache.keySet().iterator();
    while (true) {
      boolean lhasNext = it.hasNext();
      if (!lhasNext) {
        break;
      }

      Object key = it.next();
      if (key != null) {
        String s = new StringBuffer().append(key.getClass()).append("::").append(
            (String) cache.get(key)).toString();
        map.put(s, Boxing.boxInt(((Integer) OperandList.getOrPut(map, s, Boxing.boxInt(0))).intValue() + 1));
      }
    }
    // Sorted so the output order is the same from run to run.
    Collection keys = new TreeSet(map.keySet());
    it = keys.iterator();
    while (true) {
      boolean lhasNext = it.hasNext();
      if (!lhasNext) {
        break;
      }

      Object key = it.next();
      // Prints labels that are new or whose count changed; labels that vanished since the last
      // census print nothing.
      if (lastCensus == null
          || !lastCensus.containsKey(key)
          || !((Integer) lastCensus.get(key)).equals(map.get(key))) {
        System.out
            .println(new StringBuffer().append(map.get(key)).append(":").append((String) key)
                .toString());
      }

    }
  }

}

/*
 * Key view backed by a ChainedHashMap: size, clear, contains and iteration all go to the map, so
 * removing or clearing here changes the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MapKeySet extends AbstractSet
{
  private ChainedHashMap backingMap;

  protected MapKeySet(ChainedHashMap chainedHashMap)
  {
    backingMap = chainedHashMap;
  }

  public final int size()
  {
    return backingMap.size();
  }

  public final void clear()
  {
    backingMap.clear();
  }

  public final boolean contains(Object obj)
  {
    return backingMap.containsKey(obj);
  }

  public final boolean remove(Object obj)
  {
    // Membership is checked first because the result must say whether a key was present; the
    // return value of the map's remove is not used.
    boolean containsKey = backingMap.containsKey(obj);
    backingMap.remove(obj);
    return containsKey;
  }

  public final Iterator iterator()
  {
    return backingMap.newKeyIterator();
  }
}

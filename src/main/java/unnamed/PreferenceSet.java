/*
 * Holds a named list of preference keys, taken either from a given list or from the keys of a
 * Preferences node. load writes the list into a node as keys with empty values, replacing whatever
 * the node held. Equality and hashing compare the name and the set of keys, so order and
 * duplicates do not matter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public final class PreferenceSet implements PreferenceStore
{
  private final List items;
  private final String name;

  public PreferenceSet(String name, List list)
  {
    items = new ArrayList();
    this.name = name;
    items.addAll(list);
  }

  /**
   * If reading the keys fails, the trace is printed and the set is left with no keys.
   */
  public PreferenceSet(Preferences preferences)
  {
    items = new ArrayList();
    name = preferences.name();
    try
    {
      items.addAll(Arrays.asList(preferences.keys()));
    } catch (BackingStoreException e)
    {
      e.printStackTrace();
    }
  }

  public final boolean containsKey(String key)
  {
    return items.contains(key);
  }

  public final List getEntries()
  {
    // Returns the internal list itself, so changes by the caller alter this set.
    return items;
  }

  /**
   * Clearing first removes keys that are absent from the list; a failure partway through leaves
   * the node with only the keys already written.
   */
  public final void load(Preferences prefs)
  {
    try
    {
      prefs.clear();
      Iterator iterator = items.iterator();
      while (iterator.hasNext())
      {
        String item = (String) iterator.next();
        prefs.put(item, "");
      }
    } catch (BackingStoreException e)
    {
      e.printStackTrace();
    }
  }

  public final String getKeyPrefix()
  {
    return name;
  }

  public final boolean isDirty()
  {
    return false;
  }

  public final boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null || getClass() != o.getClass())
    {
      return false;
    }

    final PreferenceSet that = (PreferenceSet) o;

    if (name != null ? !name.equals(that.name) : that.name != null)
    {
      return false;
    }
    if (items == null || that.items == null)
    {
      if (items == that.items)
      {
        return true;
      }
      else
      {
        return false;
      }
    }

    // Compares as sorted sets, so ["a", "a", "b"] equals ["b", "a"]; keys must be mutually
    // comparable.
    return new TreeSet(items).equals(new TreeSet(that.items));
  }

  public final int hashCode()
  {
    int result;
    // Hashes the same sorted set that equals compares, so equal sets give equal hashes.
    result = (items != null ? new TreeSet(items).hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }
}

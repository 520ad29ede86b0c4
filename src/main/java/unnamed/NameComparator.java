/*
 * Case-insensitive ordering of name strings, for sorting component names.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders component names alphabetically, ignoring case.
 */
final class NameComparator implements Comparator
{
  NameComparator(ComponentSearchPanel panel)
  {
  }

  public final int compare(Object first, Object second)
  {
    // Non-String arguments throw ClassCastException.
    return ((String) first).compareToIgnoreCase((String) second);
  }
}

/*
 * Sorted, duplicate-free set of ComponentKey values backed by a TreeSet, so the keys must be
 * mutually comparable. Entries only grow: every constructor and addAll go through add. first
 * returns the smallest key, describe lists the labels in sort order, and equals and hashCode
 * delegate to the underlying set.
 */
package wmt.common.framework;

import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

public final class VcSet
{
  private final SortedSet entries = new TreeSet();

  public VcSet() {
  }

  public VcSet(ComponentKey key) {
    add(key);
  }

  public VcSet(VcSet other) {
    addAll(other);
  }

  public final void add(ComponentKey key) {
    this.entries.add(key);
  }

  public final void addAll(VcSet other) {
    Iterator iterator = other.entries.iterator();
    while (iterator.hasNext())
      add((ComponentKey)iterator.next());
  }

  public final boolean isEmpty()
  {
    return this.entries.size() == 0;
  }

  /**
   * TreeSet.first throws NoSuchElementException on an empty set, so callers should check isEmpty
   * first.
   */
  public final ComponentKey first() {
    return (ComponentKey)this.entries.first();
  }

  public final String describe() {
    StringBuffer buffer = new StringBuffer();

    Iterator iterator = this.entries.iterator();
    while (iterator.hasNext()) {
      // A newline goes before each label except the first, so there is no trailing separator, and
      // an empty set gives "".
      if (buffer.length() > 0) {
        buffer.append("\n");
      }
      buffer.append(((ComponentKey)iterator.next()).getLabel());
    }

    return buffer.toString();
  }

  public final boolean equals(Object object) {
    if (this == object) return true;
    if ((object == null) || (getClass() != object.getClass())) {
      return false;
    }
    VcSet other;
    if (!this.entries.equals((other = (VcSet)object).entries)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return this.entries.hashCode();
  }

  public final String toString() {
    return new StringBuffer().append("VC(").append(this.entries).append(")").toString();
  }
}

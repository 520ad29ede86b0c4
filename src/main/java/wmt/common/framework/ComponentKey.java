/*
 * Immutable key pairing a Severity type with a label. Equality and hashCode use both fields,
 * ordering uses the type alone, and toString shows only the label.
 */
package wmt.common.framework;

import unnamed.Preconditions;

public final class ComponentKey implements Comparable
{
  private final Severity type;
  private final String label;
  
  public ComponentKey(final Severity type, final String label) {
    // equals and hashCode dereference both fields without null checks, so they rely on this call
    // rejecting null arguments.
    Preconditions.checkNoNulls(type, label);
    this.type = type;
    this.label = label;
  }
  
  public final String getLabel() {
    return this.label;
  }
  
  public final Severity getType() {
    return this.type;
  }
  
  /**
   * Orders by type only, so two keys with the same type and different labels compare as 0 even
   * though equals is false for them. Any object that is not a ComponentKey sorts before this one.
   */
  public final int compareTo(final Object obj) {
    if (!(obj instanceof ComponentKey)) {
      return 1;
    }
    final ComponentKey other = (ComponentKey)obj;
    return this.type.compareTo(other.type);
  }
  
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || this.getClass() != o.getClass()) {
      return false;
    }
    final ComponentKey that = (ComponentKey)o;
    return this.label.equals(that.label) && this.type.equals(that.type);
  }
  
  public final int hashCode() {
    int result = this.type.hashCode();
    // Combines the type's hash and the label's hash with multiplier 29, so both fields from equals
    // feed the hash.
    result = 29 * result + this.label.hashCode();
    return result;
  }
  
  public final String toString() {
    return this.label;
  }
}

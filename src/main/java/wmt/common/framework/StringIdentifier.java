/*
 * An immutable NodeWrapper around a non-null string. Equality, hashCode and toString all come from
 * that string, so two instances holding equal text are interchangeable as map keys.
 */
package wmt.common.framework;

public final class StringIdentifier implements NodeWrapper
{
  private final String value;
  
  public StringIdentifier(final String value) {
    // Rejecting null here lets equals, hashCode and toString use value without checks.
    if (value == null) {
      throw new NullPointerException();
    }
    this.value = value;
  }
  
  public final String getValue() {
    return this.value;
  }
  
  public final String toString() {
    return this.value;
  }
  
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof StringIdentifier)) {
      return false;
    }
    final StringIdentifier that = (StringIdentifier)o;
    if (!this.value.equals(that.value)) {
      return false;
    }
    return true;
  }
  
  public final int hashCode() {
    return this.value.hashCode();
  }
}

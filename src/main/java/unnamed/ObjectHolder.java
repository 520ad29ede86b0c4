/*
 * Mutable box for a single object reference, which may be null.
 */
package unnamed;

public final class ObjectHolder {
  private Object value;

  public ObjectHolder(Object obj) {
    value = obj;
  }

  public final Object getValue() {
    return value;
  }

  public final void setValue(Object obj) {
    value = obj;
  }
}

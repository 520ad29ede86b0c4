package unnamed;

/**
 * Reads a label and named attributes for a given element type.
 */
public interface AttributeAccessor {

  public String getLabel(Object elementType);

  public Object getAttribute(Object elementType, String attribute);

  /** What a cell shows for the value: its label, or nothing for no value. */
  default Object toDisplayValue(Object value) {
    return value == null ? null : getLabel(value);
  }
}

package unnamed;

/**
 * Reads a label and named attributes for a given element type.
 */
public interface AttributeAccessor {

  public String getLabel(Object elementType);

  public Object getAttribute(Object elementType, String attribute);

  /** What a cell shows for the value: its label, or the value itself for an unconnected range. */
  default Object toDisplayValue(Object value) {
    return CircuitName.isUnconnected(value) ? value : getLabel(value);
  }
}

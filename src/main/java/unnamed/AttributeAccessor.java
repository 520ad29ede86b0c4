package unnamed;

/**
 * Reads a label and named attributes for a given element type.
 */
public interface AttributeAccessor {

  public String getLabel(Object elementType);

  public Object getAttribute(Object elementType, String attribute);
}

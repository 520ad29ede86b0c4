package unnamed;

/**
 * A named value holding an object, with listeners for its changes.
 */
public interface ManagedValue {
  void addManagedObjectChangeListener(ManagedListener listener);

  void removeManagedObjectChangeListener(ManagedListener listener);

  String stringValue();

  Object getObject();

  void setObject(Object value);

  String getName();
}

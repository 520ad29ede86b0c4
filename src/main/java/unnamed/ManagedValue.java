/*
 * A named value holder that exposes its object and its string form, and accepts listeners for
 * changes to that object.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;

public interface ManagedValue {
  void addManagedObjectChangeListener(ChangeListener2 listener);

  void removeManagedObjectChangeListener(ChangeListener2 listener);

  String stringValue();

  Object getObject();

  void setObject(Object value);

  String getName();
}

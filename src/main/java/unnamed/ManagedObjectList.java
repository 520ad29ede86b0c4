/*
 * Every added DatabaseHolder gets the one ChangeAccumulator listener, which is built in the
 * no-argument constructor that every other constructor calls first. The accumulator is handed this
 * list, whose active and pendingChange fields are package-visible. Calls to beginChange and
 * endChange must pair up without nesting. beginUpdate, endUpdate and add are aliases.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Groups managed objects and reports their changes to listeners; a change
 * held back between beginChange and endChange is delivered by endChange.
 */

public final class ManagedObjectList {

  private final List objects = new ArrayList();
  private final ChangeListener2 listener;
  /**
   * True only between beginChange and endChange.
   */
  boolean active;
  /**
   * The change held back for endChange to deliver, or null.
   */
  FlaggedEvent pendingChange;
  private final List listeners = new LinkedList();

  public ManagedObjectList(DatabaseHolder managedObject) {
    // this() runs first so the shared listener exists before addObject registers it.
    this();
    this.addObject(managedObject);
  }

  public ManagedObjectList(ChangeListener2 listener) {
    this();
    this.listeners.add(listener);
  }

  public ManagedObjectList() {
    this.listener = new ChangeAccumulator(this);
  }

  void notifyListeners(FlaggedEvent event) {
    // Listeners are called in the order they were added.
    for (Object listener : this.listeners)
      ((ChangeListener2) listener).onChange(event);
  }

  public final void beginChange() {
    // These checks reject nested calls and a leftover pending change, but only when assertions are
    // enabled.
    assert !this.active;
    assert this.pendingChange == null;
    this.active = true;
  }

  public final void endChange() {
    assert this.active;
    // active is cleared before delivery, and pendingChange only after the listeners return.
    this.active = false;
    if (this.pendingChange != null) {
      this.notifyListeners(this.pendingChange);
      this.pendingChange = null;
    }
  }

  // The data panels' names for beginChange and endChange.
  public final void beginUpdate() {
    beginChange();
  }

  public final void endUpdate() {
    endChange();
  }

  public final void addObject(DatabaseHolder object) {
    // Nothing checks for duplicates, so an object added twice is stored twice.
    object.addManagedObjectChangeListener(this.listener);
    this.objects.add(object);
  }

  /** EthernetPortInfo's name for addObject. */
  public final void add(DatabaseHolder object) {
    addObject(object);
  }

  public final void clearObjects() {
    // Removes the shared listener from every object before emptying the list. The listeners list
    // is left untouched.
    for (Object object : this.objects)
      ((DatabaseHolder) object).removeManagedObjectChangeListener(this.listener);
    this.objects.clear();
  }

  public final DatabaseHolder[] getObjects() {
    // Returns a new array each call, so changes to it do not touch the list.
    return (DatabaseHolder[]) this.objects.toArray(new DatabaseHolder[this.objects.size()]);
  }

  public final String toString() {
    return this.objects.toString();
  }
}

/*
 * Adapts per-destination alarm bindings to the generic ItemStore interface. Each default
 * item-store member delegates to one binding method, so an implementer supplies only the binding
 * methods and the store's generic calls reach them. Added and removed items are cast to
 * EventDefinition, so passing any other ComponentEntry throws ClassCastException.
 */
package wmt.common.framework;

import java.util.Set;

import unnamed.Destination;
import unnamed.ItemStore;

/**
 * The alarms chosen for each alarm action destination, under the names the alarm set keeps them by;
 * the item store's names (the Alarm Actions screen's) are the same members.
 */
public interface AlarmBindingSource extends ItemStore {
	EventDefinition[] getBindings(Destination destination);
	void addSource(Destination destination);
	void addAlarm(Destination destination, EventDefinition alarm);
	void removeAlarm(Destination destination, EventDefinition alarm);
	void toggleSource(Destination destination);
	void clearSource(Destination destination);
	boolean isSourceEmpty(Destination destination);
	void moveSource(Destination oldKey, Destination newKey);
	Set getAllAlarms();

	default ComponentEntry[] getItems(Destination selected) { return getBindings(selected); }
	default void addItem(Destination selected, ComponentEntry item) { addAlarm(selected, (EventDefinition) item); }
	default void removeItem(Destination selected, ComponentEntry item) { removeAlarm(selected, (EventDefinition) item); }
	default void clearItems(Destination selected) { clearSource(selected); }
	/**
	 * Both reset and unregister go to toggleSource, while register and notifyChanged both go to
	 * addSource.
	 */
	default void reset(Destination selected) { toggleSource(selected); }
	default void register(Destination o) { addSource(o); }
	default void unregister(Destination o) { toggleSource(o); }
	default void notifyChanged(Destination o) { addSource(o); }
	default boolean contains(Destination o) { return isSourceEmpty(o); }
	default void replace(Destination oldVal, Destination newVal) { moveSource(oldVal, newVal); }
	default Set getAll() { return getAllAlarms(); }
}

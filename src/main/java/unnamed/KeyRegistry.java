package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class KeyRegistry implements EntryRule {

	private final Map registry = new HashMap();

	/**
	 * Keys come from the shared static ScopedPolicy.readPolicies map, not from this instance's
	 * registry.
	 */
	public final Set getKeys() {
		return ScopedPolicy.readPolicies.keySet();
	}

	public final Map getEntryMap() {
		return registry;
	}

	/**
	 * Assigns the value of the first item of the list to all following items.
	 * 
	 * @param accessors
	 *            a list of {@link Accessor} objects
	 */
	public final void resolve(List accessors) {
		// An empty list throws IndexOutOfBoundsException here, and a one-item list changes
		// nothing.
		Object value = ((Accessor) accessors.get(0)).getValue();
		Accessor interfaceField;
		for (int i = 1; i < accessors.size(); i++) {
			interfaceField = (Accessor) accessors.get(i);
			interfaceField.setValue(value);
		}
	}

	public final OutputTarget createEntry(Scope scope, Object keyObj) {
		// keyObj must be a ColumnInfo, or a ClassCastException is thrown.
		ColumnInfo key = (ColumnInfo) keyObj;
		return scope.fetchAll(key);
	}

	public final List valuesFor(Object keyObj) {
		ColumnInfo key = (ColumnInfo) keyObj;
		return (List) ScopedPolicy.readPolicies.get(key);
	}

}

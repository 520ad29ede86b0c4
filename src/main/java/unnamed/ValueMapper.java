package unnamed;

import wmt.common.framework.ComponentEntry;

public interface ValueMapper{

	/**
	 * Returns a value derived from value for the given entry.
	 */
	public abstract double apply(ComponentEntry pClass, double value);

	/**
	 * Returns the value derived from a reading for the entry it belongs to.
	 */
	default double map(wmt.common.components.ComponentValueRef reading, ComponentEntry entry) {
		return apply(entry, reading.doubleValue());
	}
}

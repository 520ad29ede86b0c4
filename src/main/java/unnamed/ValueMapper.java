package unnamed;

import wmt.common.framework.ComponentEntry;

public interface ValueMapper{

	/**
	 * Returns a value derived from value for the given entry.
	 */
	public abstract double apply(ComponentEntry pClass, double value);
}

package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import wmt.common.framework.ComponentContext;

/**
 * Provides a mapping of connected ports and channels for a connection.
 */
public final class ConnectorMap
{
	/**
	 * Maps each port to its item store. A later put for the same port replaces the earlier store.
	 */
	private final HashMap entries = new HashMap();
	private final PortDescriptorSource owner;

	public ConnectorMap(PortDescriptorSource source)
	{
		owner = source;
	}

	/**
	 * Associate the specified port with this item store.
	 */
	public final void put(ComponentContext port, ItemStore store)
	{
		entries.put(port, store);
	}

	public final ItemStore get(ComponentContext port)
	{
		return (ItemStore)entries.get(port);
	}

	public final PortDescriptorSource getOwner()
	{
		return owner;
	}

	/**
	 * Returns a sorted array containing the keys.
	 */
	public final ComponentContext[] getSortedKeys()
	{
		final List sorted = new ArrayList(entries.keySet());
		// Keys must be mutually comparable, or sorting throws ClassCastException.
		Collections.sort(sorted);
		return (ComponentContext[])sorted.toArray(new ComponentContext[0]);
	}

	/**
	 * Returns a sorted array containing the values.
	 */
	public final ItemStore[] getSortedValues()
	{
		final ItemStore[] result;
		final ComponentContext[] ports = getSortedKeys();

		result = new ItemStore[entries.size()];
		for (int i = 0; i < ports.length; ++i)
		{
			// Values come out in key order, so index i matches getSortedKeys()[i].
			result[i] = get( ports[i] );
		}

		return result;
	}
}

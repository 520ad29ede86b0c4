/*
 * Item finder that maps a connectable to the list stored for its key in the ring model's port map.
 * A shared cached provider, built from one factory instance and a Monitor, supplies the accessors
 * through create.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import wmt.common.framework.PortDirection;

/**
 * Looks up the list that a connectable is mapped to.
 */
public final class OperandFactory implements ItemFinder {
	private static final Monitor resolver = new Monitor();
	private static final CachedProvider provider = new CachedProvider(new OperandFactory(), resolver);

	/**
	 * The port-map accessor is the only operand, so a lookup depends only on that map.
	 */
	public final Collection findAll(final ProtectionRingModel mapSource) {
		final Accessor nattoiPool = mapSource.getPortMapAccessor();
		return Arrays.asList(new Accessor[] { nattoiPool });
	}

	public final Object find(final Object matchValue,
			final ProtectionRingModel mapSource) {
		final CircuitConnectable nattoiToLookUp = (CircuitConnectable) matchValue;
		// The lookup uses the connectable's key, not the connectable itself.
		final List portMapHelper = (List) ((Map) mapSource
				.getPortMapAccessor().getValue()).get(nattoiToLookUp.getKey());
		// The mapped list is returned only when it exists and the direction is DEFAULT; otherwise
		// a new empty list comes back.
		if (portMapHelper != null
				&& nattoiToLookUp.getDirection() == PortDirection.DEFAULT) {
			return portMapHelper;
		}

		return new ArrayList();
	}

	/**
	 * All scopes go through the same static provider.
	 */
	public static final Accessor create(final Scope contextSource) {
		return provider.create(contextSource);
	}
}

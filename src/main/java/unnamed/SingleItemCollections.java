/*
 * Finder that returns a fresh empty list for find and a fresh list holding only the target for
 * findOfType.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import wmt.common.framework.ComponentContext;

final class SingleItemCollections implements EntityFinder
{
	public final Collection find(final ProtectionRingModel tree)
	{
		return new ArrayList();
	}


	public final Collection findOfType(final ProtectionRingModel tree, final ComponentContext target)
	{
		ArrayList rv = new ArrayList();
		rv.add(target);

		return rv;
	}


	/**
	 * The value is taken to be the context itself.
	 */
	public final ComponentContext getContext(final Object value)
	{
		return (ComponentContext) value;
	}
}

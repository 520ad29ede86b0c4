package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;

/**
 * Finds the circuit connectables of a protection ring's context: one for each port type of its
 * size list and each kind of circuit that port type carries (as PortTypeCollector groups them; its
 * Ethernet/TDM kind is the main circuits' type, PRIMARY, which the circuit panels list).
 */
final class ConnectableFinder implements EntityFinder
{
	public final Collection find(final ProtectionRingModel ring)
	{
		return Arrays.asList(new Accessor[]{ring.getSensorValue()});
	}

	public final Collection findOfType(final ProtectionRingModel ring, final ComponentContext context)
	{
		final List rv = new ArrayList();
		final List sizes = (List) ring.getSensorValue().getValue();
		for (final Iterator i = sizes.iterator(); i.hasNext(); )
		{
			final TypeSizeMap tm = (TypeSizeMap) i.next();
			if (tm.supportsAny(MediaKind.ethernet, MediaKind.tdm)) rv.add(CircuitConnectable.of(context, PortDirection.PRIMARY, tm.getName()));
			if (tm.supportsAny(MediaKind.wayside)) rv.add(CircuitConnectable.of(context, PortDirection.WAYSIDE, tm.getName()));
			if (tm.supportsAny(MediaKind.aux)) rv.add(CircuitConnectable.of(context, PortDirection.AUXILIARY, tm.getName()));
			if (tm.supportsAny(MediaKind.sync)) rv.add(CircuitConnectable.of(context, PortDirection.SYNC, tm.getName()));
		}
		return rv;
	}

	public final ComponentContext getContext(final Object value)
	{
		return ((CircuitConnectable) value).getContextId();
	}
}

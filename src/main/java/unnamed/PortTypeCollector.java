/*
 * Evaluator that scans the ring context's type source and returns, as a list, the distinct port
 * directions that the listed type maps support, in TreeSet order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import wmt.common.framework.PortDirection;

final class PortTypeCollector implements Evaluator
{
	private ProtectionRingModel context;

	PortTypeCollector(final ProtectionRingModel context)
	{
		this.context = context;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final Object evaluate(final Accessor[] args)
	{
		// Unchecked cast: the type source's value is treated as a List of TypeSizeMap. The args
		// are ignored.
		final List<TypeSizeMap> ts = (List<TypeSizeMap>) context.context.getTypeSource().get();
		final Set<PortDirection> dirs = new TreeSet<PortDirection>();

		TypeSizeMap tm;

		for (final Iterator<TypeSizeMap> iter = ts.iterator(); iter.hasNext(); )
		{
			// Ethernet and TDM support both map to the single ETHERNET direction. One map can add
			// several directions, and the set drops repeats across maps.
			if ((tm = iter.next()).supportsAny(MediaKind.ethernet, MediaKind.tdm))
				dirs.add(PortDirection.ETHERNET);

			if (tm.supportsAny(MediaKind.wayside)) dirs.add(PortDirection.WAYSIDE);
			if (tm.supportsAny(MediaKind.aux))     dirs.add(PortDirection.AUXILIARY);
			if (tm.supportsAny(MediaKind.sync))    dirs.add(PortDirection.SYNC);
		}

		// An empty type list yields an empty list.
		return new ArrayList(dirs);
	}
}

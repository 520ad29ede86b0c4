/*
 * Decides whether a hierarchy node applies: it does when its own item or the item of any
 * descendant is in the given set. The tree is searched depth first and stops at the first match.
 * Equality and hash code are computed over the fields.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Predicate that applies to a hierarchy node when the node or any of its descendants
 * holds one of the given items.
 */
public final class ContextFilter implements ObjectPredicate, Marker
{
	public final Set _connectableContext;
	
	public ContextFilter( Set connectableContext)
	{
		_connectableContext = connectableContext;
	}

	
	public final boolean equals(final Object other)
	{
		return ReflectionUtil.equalsByFields(this, other);
	}


	public final int hashCode()
	{
		return ReflectionUtil.hashCodeOf(this);
	}

	
	/**
	 * Combines a route table and the capacities of the scope into one value that filters the given
	 * nodes, and lists both as sources.
	 */
	public static Accessor createScalar(final Scope base, final Collection nodes)
	{
		final Accessor aliases = ChannelModel2.createRouteTable(base);
		final Accessor capacities = ChannelModel2.createCapacities(base);

		return new CompositeValue(new FilteredKeySetCollector(nodes, capacities, aliases), new Accessor[] { aliases, capacities });
	}
	
	
	public final boolean applies(final HierarchyNode map)
	{
		if( _connectableContext.contains(map.getItem()) )
		{
			return true;
		}
		
		//  Check Descendent
		
		HierarchyNode[] children = map.getChildren();
		// A leaf that does not match returns false, because the loop has no children to check.
		for (int i = 0, len = children.length; i < len; ++i)
		{
			if (applies(children[i]))
			{
				return true;
			}
		}
		
		return false;
	}


	public final boolean applies(final Object object)
	{		
		final HierarchyNode map = (HierarchyNode) object;
		
		return applies(map);
	}
}

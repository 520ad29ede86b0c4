package unnamed;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ComponentType;

public abstract class ComponentSearchStrategy
{
	public static final ComponentSearchStrategy ANY = new AcceptAllFilter();

	public static final ComponentSearchStrategy ACTIVE = new RejectAllFilter();

	public static final ComponentSearchStrategy DEFAULT = new LeafFilter();

	static
	{
		new ParentProtectionFilter();
	}

	public static final ComponentSearchStrategy FIRST = new ProtectedFilter();

	static
	{
		new RingExcludeFilter();
	}

	public static final ComponentSearchStrategy LAST = new EligibilityFilter();

	public static final ComponentSearchStrategy NONE = new NonRingFilter();

	public static final ComponentSearchStrategy ALL = new UniformTypeFilter();

	public static final ComponentSearchStrategy LEAF = new FirstLeafFilter();

	static
	{
		new NonLeafFilter();
	}

	public static final ComponentSearchStrategy ROOT = new TreeNodeFilter();

	// The names the screens choose their modules by (PanelFactory).
	public static final ComponentSearchStrategy ALL_MODULES = ANY;
	public static final ComponentSearchStrategy HISTORY = NONE;
	public static final ComponentSearchStrategy PERFORMANCE = LAST;
	public static final ComponentSearchStrategy CONTROLS = FIRST;
	public static final ComponentSearchStrategy CONFIGURATION = ALL;


	/**
	 * Returns the component itself, else the nearest matching ancestor,
	 * else the first matching descendant of the topmost ancestor.
	 */
	public final ConfigurableComponent findMatch(final ConfigurableComponent component)
	{
		if(matches(component))
		{
			return component;
		}
		// Walks up nearest-first. When the loop ends, parent is the topmost ancestor, or component itself
		// if it has no parent.
		ConfigurableComponent parent = component;
		while(parent.getParent() != null)
		{
			parent = parent.getParent();
			if(matches(parent))
			{
				return parent;
			}
		}

		// The search starts from the top, so it can also find descendants of component and its siblings.
		final ConfigurableComponent found = searchChildren(parent);
		if(found != null)
		{
			return found;
		}

		// No match anywhere: fails when assertions are enabled, otherwise returns null.
		assert false;
		return null;
	}

	/**
	 * Depth-first search of the descendants.
	 */
	private ConfigurableComponent searchChildren(final ConfigurableComponent node)
	{
		final ConfigurableComponent[] children = node.getChildren();
		for(int i = 0; i < children.length; i++)
		{
			final ConfigurableComponent child = children[i];
			if(matches(child))
			{
				return child;
			}
			else
			{
				final ConfigurableComponent match = searchChildren(child);
				if(match != null)
				{
					return match;
				}
			}
		}
		return null;
	}

	public abstract boolean matches(ConfigurableComponent component);

	static boolean isBranch(final ConfigurableComponent f)
	{
		// True only for components with children whose type is not a leaf type.
		return f.getChildren().length != 0 && !f.getType().isLeafType();
	}

	static boolean isStandalone(final ConfigurableComponent f)
	{
		// True only for a component with neither children nor parent.
		return f.getChildren().length == 0 && f.getParent() == null;
	}

	static boolean isInGroup(final ConfigurableComponent f)
	{
		return f.getParent() != null && f.getParent().getType().isGroupType();
	}

	static boolean isInUnitOrTerminal(final ConfigurableComponent f)
	{
		return f.getParent() != null && (f.getParent().getType() == ComponentType.INDOOR_UNIT
			|| f.getParent().getType() == ComponentType.TERMINAL);
	}

	static boolean isTopLevel(final ConfigurableComponent f)
	{
		return f.getParent() == null;
	}
}

/*
 * Records, for one port group, which hierarchy items and port types a dependent relies on. A
 * single shared instance is exposed as INSTANCE.
 */
package unnamed;

import java.util.List;

/**
 * Registers port dependencies for hierarchy items.
 */
public final class ProtectionItemWriter implements PortRegistrar
{
	public static final ProtectionItemWriter INSTANCE = new ProtectionItemWriter();

	private ProtectionItemWriter()
	{
	}

	public void addAllPorts(
		final DependencyRegistry d,
		final Dependent at,
		final HierarchyNode node,
		final wmt.common.framework.PortGroup b,
		final HierarchyNode otherNode)
	{
		// A ring item depends on its ring, east and west ports. Any other item depends on its
		// default port plus every type returned by PortType.allTypes().
		if(node.getItem().isRing())
		{
			d.add(new PortDependency(node.getItem(), b, PortType.ring), at);
			d.add(new PortDependency(node.getItem(), b, PortType.east), at);
			d.add(new PortDependency(node.getItem(), b, PortType.west), at);
		}
		else
		{
			d.add(new PortDependency(node.getItem(), b, PortType.defaultType), at);
			for(final PortType o : (List<PortType>)PortType.allTypes())
			{
				d.add(new PortDependency(node.getItem(), b, o), at);
			}
		}
		// The other node's item, and each item on the path that findPath returns from it to node,
		// depend only on their default port.
		d.add(new PortDependency(otherNode.getItem(), b, PortType.defaultType), at);
		// items on the path between the two nodes
		for(final wmt.common.framework.ComponentContext item : (List<wmt.common.framework.ComponentContext>)otherNode.findPath(node))
		{
			d.add(new PortDependency(item, b, PortType.defaultType), at);
		}
	}

	public void addPort(
		final DependencyRegistry d,
		final ConnectionCellView cell,
		final HierarchyNode gc,
		final wmt.common.framework.PortGroup b,
		final PortType o)
	{
		d.add(new PortDependency(gc.getItem(), b, o), cell);
		// When the port type is allTributaries or firstTributary, the item's default port is also
		// registered for the cell.
		if(o == PortType.allTributaries || o == PortType.firstTributary)
		{
			d.add(new PortDependency(gc.getItem(), b, PortType.defaultType), cell);
		}
	}
}

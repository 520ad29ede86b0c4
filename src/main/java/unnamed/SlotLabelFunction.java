/*
 * Evaluator that labels a slot with its component type name, a space, and the name of the leaf
 * reached through first children under node. When the type is NONE the label is SLOT plus that
 * name instead.
 */
package unnamed;

import wmt.common.framework.ComponentType;

final class SlotLabelFunction implements Evaluator
{
	private HierarchyNode node;
	private Accessor      valueSource;

	SlotLabelFunction(final HierarchyNode node, final Accessor valueSource)
	{
		this.node        = node;
		this.valueSource = valueSource;
	}

	@Override
	public final Object evaluate(final Accessor[] args)
	{
		// A node with no children is its own leaf.
		HierarchyNode leaf = this.node;
		HierarchyNode[] kids;

		// descend along the first child down to a leaf
		while ((kids = leaf.getChildren()).length != 0)
		{
			leaf = kids[0];
		}
		ComponentType type;

		// For example, with type NONE and a leaf item named 4, the result is "SLOT 4".
		if ((type = (ComponentType)valueSource.get()) == ComponentType.NONE)
		{
			final String msg = "SLOT ";
			final StringBuffer sb = new StringBuffer();

			sb.append(msg);
			sb.append(leaf.getItem().getName());

			return sb.toString();
		}
		else
		{
			// valueSource is read a second time here. The result assumes it still returns the type
			// just tested.
			final String oType = ((ComponentType)valueSource.get()).getName();

			final StringBuffer sb = new StringBuffer();

			sb.append(oType);
			sb.append(" ");
			sb.append(leaf.getItem().getName());

			return sb.toString();
		}
	}
}

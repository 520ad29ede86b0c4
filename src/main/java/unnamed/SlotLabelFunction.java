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
		// The label always uses the leaf reached by taking the first child at each level.
		HierarchyNode _node = this.node;
		HierarchyNode[] kids;

		// descend along the first child down to a leaf
		while ((kids = _node.getChildren()).length != 0)
		{
			_node = kids[0];
		}
		ComponentType _ct;

		// NONE gives "SLOT " plus the leaf name, for example "SLOT 3" when the leaf is named "3".
		// Any other type gives its name, a space, then the leaf name.
		if ((_ct = (ComponentType)valueSource.get()) == ComponentType.NONE)
		{
			final String msg = "SLOT ";
			final StringBuffer sb = new StringBuffer();

			sb.append(msg);
			sb.append(_node.getItem().getName());

			return sb.toString();
		}
		else
		{
			final String oType = ((ComponentType)valueSource.get()).getName();

			final StringBuffer sb = new StringBuffer();

			sb.append(oType);
			sb.append(" ");
			sb.append(_node.getItem().getName());

			return sb.toString();
		}
	}
}

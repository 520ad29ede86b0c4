package unnamed;

/**
 * How the rows of a node tree are laid out: compact or full, whether sub-items show when compact,
 * and the spacing between rows and items.
 */
public final class NodeLayoutOptions
{
	final boolean compact;
	final boolean subItemsWhenCompact;
	final int spacing;

	public NodeLayoutOptions(boolean compact, boolean subItemsWhenCompact, int spacing)
	{
		this.compact = compact;
		this.subItemsWhenCompact = subItemsWhenCompact;
		this.spacing = spacing;
	}
}

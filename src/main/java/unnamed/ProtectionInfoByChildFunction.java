/*
 * Evaluator that returns the protection info keyed by the item of the node currently in
 * childSource's scope. It reads the ProtectionInfoMap from providerSource afresh on every call and
 * ignores args.
 */
package unnamed;

final class ProtectionInfoByChildFunction implements Evaluator
{
	private Scope childSource;
	private Accessor providerSource;

	ProtectionInfoByChildFunction(final Scope childSource, final Accessor providerSource)
	{
		this.childSource    = childSource;
		this.providerSource = providerSource;
	}

	@Override
	public final Object evaluate(final Accessor[] args)
	{
		final HierarchyNode node = childSource.getScope();
		final ProtectionInfoMap pim = (ProtectionInfoMap)providerSource.get();

		return pim.getProtectionInfoByChild(node.getItem());
	}
}

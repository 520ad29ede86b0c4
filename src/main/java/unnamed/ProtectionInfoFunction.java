/*
 * Evaluator that reads the current scope node and the ProtectionInfoMap afresh on each call and
 * returns getProtectionInfo for that node's item. args are ignored.
 */
package unnamed;

final class ProtectionInfoFunction implements Evaluator
{
	private Scope childSource;
	private Accessor providerSource;

	ProtectionInfoFunction(final Scope childSource, final Accessor providerSource)
	{
		this.childSource    = childSource;
		this.providerSource = providerSource;
	}

	@Override
	public final Object evaluate(final Accessor[] args)
	{
		final HierarchyNode node = childSource.getScope();
		final ProtectionInfoMap pim = (ProtectionInfoMap)providerSource.get();

		return pim.getProtectionInfo(node.getItem());
	}
}

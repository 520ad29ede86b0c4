/*
 * Derives a license status from an instance's usage count and component context.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

final class StatusEvaluator implements
		PropertyAccessor
{
	StatusEvaluator(final LicenseCertificatePanel licenseCertificatePanelIn)
	{
	}
	
	public final boolean accepts(final Instance modelIn,
			final Object resourceIn)
	{
		// Only get is supported; accepts throws for every input.
		throw new UnsupportedOperationException();
	}
	
	public final Object get(final Instance instanceIn)
	{
		final Instance instance = instanceIn;
		ComponentContext componentContextLocal = (ComponentContext) instance
				.getValueAt(Attributes2.COMPONENT_CONTEXT);
		// CHECKSTYLE:OFF
		if (((ModulationPower) instance
				.getValueAt(Attributes2.USAGE_COUNT))
				.intValue() > 0)
		{
			// Reached only when the usage count is above 0. A LOCAL context, compared by identity,
			// gives YES, and any other context gives NO.
			return componentContextLocal == ComponentContext.LOCAL
					? (LicenseStatus.YES)
					: (LicenseStatus.NO);
		}
		// A usage count of 0 or less gives SPARE, whatever the context.
		return LicenseStatus.SPARE;
		// CHECKSTYLE:ON
	}
	
}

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
		// Only evaluateStatus is supported; accepts throws for every input.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * A usage count above zero gives IN_USE_LOCAL for a LOCAL context and IN_USE otherwise. A zero
	 * or negative count gives UNUSED whatever the context.
	 */
	public final Object evaluateStatus(final Instance instanceIn)
	{
		final Instance instance = instanceIn;
		ComponentContext componentContextLocal = (ComponentContext) instance
				.getAttribute(Attributes2.COMPONENT_CONTEXT);
		// CHECKSTYLE:OFF
		if (((ModulationPower) instance
				.getAttribute(Attributes2.USAGE_COUNT))
				.intValue() > 0)
		{
			return componentContextLocal == ComponentContext.LOCAL
					? (LicenseUsage.IN_USE_LOCAL)
					: (LicenseUsage.IN_USE);
		}
		return LicenseUsage.UNUSED;
		// CHECKSTYLE:ON
	}
	
}

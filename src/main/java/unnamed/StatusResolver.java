/*
 * Evaluator that resolves the ring context's primary component type for display, upgrading LINK to
 * PROTECTED_LINK when the raw protection type is protected.
 */
package unnamed;

import wmt.common.framework.ComponentType;
import wmt.common.framework.ProtectionType;

final class StatusResolver implements Evaluator
{
	private boolean                 includeHidden;
	private ProtectionRingModel context;

	StatusResolver(final ProtectionRingModel context, final boolean includeHidden)
	{
		this.context       = context;
		this.includeHidden = includeHidden;
	}

	@Override
	public final Object evaluate(final Accessor[] args)
	{
		ComponentType type;

		// The raw protection value is read only when the type is LINK.
		if ((type = (ComponentType)context.primary.get()) == ComponentType.LINK && ((ProtectionType)context.rawValue.get()).isProtected())
			return ComponentType.resolve(ComponentType.PROTECTED_LINK, includeHidden);

		// With includeHidden set, an outdoor unit yields a faded icon at 0.6 rather than a
		// resolved type, so callers can receive either kind of result.
		if (includeHidden && type == ComponentType.OUTDOOR_UNIT)
		{
			return type.getFadedIcon(0.6f);
		}

		// Every other type, including a LINK without protection, resolves as it is.
		return ComponentType.resolve(type, includeHidden);
	}
}

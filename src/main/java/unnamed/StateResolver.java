/*
 * Evaluator that picks the component type to show for a protection slot: either the fallback type
 * unchanged or its counterpart from protectionMap.
 */
package unnamed;

import wmt.common.framework.ComponentType;

final class StateResolver implements Evaluator
{
	private Accessor ownerValue;
	private Accessor fallbackValue;

	StateResolver(final Accessor ownerValue, final Accessor fallbackValue)
	{
		this.ownerValue    = ownerValue;
		this.fallbackValue = fallbackValue;
	}

	@Override
	public final Object evaluate(final Accessor[] args)
	{
		// Returns the raw fallback type only when the owner's protection is active and its factory
		// is not super-protection. In every other case, including inactive protection, the map
		// lookup applies.
		if (((ProtectionInfo)ownerValue.get()).isActive() && !((ProtectionInfo)ownerValue.get()).getFactory().isSuperProtection())
		{
			return (ComponentType)fallbackValue.get();
		}
		else
		{
			final ComponentType ct = (ComponentType)ProtectionRingModel.protectionMap.get(fallbackValue.get());

			// A type absent from protectionMap passes through unchanged.
			if (ct == null)
				return (ComponentType)fallbackValue.get();
			else
				return ct;
		}
	}
}

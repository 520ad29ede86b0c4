package wmt.common.framework;

/**
 * Accepts primary and shared slot types.
 */
final class PrimaryOrSharedFilter
	extends Predicate
{
	/**
	 * Just construct this object.
	 */
	PrimaryOrSharedFilter()
	{
		// Nothing
	}

	/**
	 * @see Predicate#matches(SlotType)
	 */
	public final boolean matches(SlotType t)
	{
		// Only PRIMARY and SHARED pass; a null type is rejected.
		return t == SlotType.PRIMARY  || t == SlotType.SHARED;
	}

}

package wmt.common.framework;

/**
 * Accepts only the secondary slot type.
 */
final class SingleKindFilter
	extends Predicate
{
	/**
	 * Just construct this object.
	 */
	SingleKindFilter()
	{
		// Nothing
	}
	/**
	 * @see Predicate#matches(SlotType)
	 */
	public final boolean matches(SlotType t)
	{
		// Compared by identity, so only SECONDARY passes; null is rejected.
		return t  ==  SlotType.SECONDARY;
	}

}

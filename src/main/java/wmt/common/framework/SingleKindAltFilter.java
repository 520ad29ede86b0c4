package wmt.common.framework;

/**
 * Accepts only the secondary slot type.
 */
final class SingleKindAltFilter
	extends Predicate
{

	/**
	 * Just construct this object.
	 */
	SingleKindAltFilter()
	{
		// Nothing
	}

	/**
	 * @see Predicate#matches(SlotType)
	 */
	public final boolean matches(SlotType t)
	{
		// Only the SECONDARY constant passes; null and all other types fail.
		return t  ==  SlotType.SECONDARY;
	}

}

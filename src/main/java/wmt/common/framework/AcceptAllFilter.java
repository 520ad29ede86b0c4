package wmt.common.framework;

/**
 * Accepts every slot type.
 */
final class AcceptAllFilter
	extends Predicate
{
	/**
	 * Just construct this object.
	 */
	AcceptAllFilter()
	{
		// Nothing
	}

	/**
	 * @see Predicate#matches(SlotType)
	 */
	public final boolean matches(SlotType t)
	{
		// Every type passes, including null, since the argument is never read.
		return true;
	}

}

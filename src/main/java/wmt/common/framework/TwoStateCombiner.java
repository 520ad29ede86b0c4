package wmt.common.framework;

import unnamed.IntValue;
import unnamed.ValueCombiner;
import unnamed.ValueModel;

/**
 * Maps a selected flag to <code>TWO</code> and an unselected one to
 * <code>ONE</code>.
 */
final class TwoStateCombiner
	implements ValueCombiner
{
	/**
	 * The entry is not used.
	 */
	TwoStateCombiner(Physical base)
	{
		// Nothing to do.
	}
	
	/**
	 * @see ValueCombiner#combine(ValueModel[])
	 */
	public final Object combine(ValueModel[] model)
	{
		// Only the first holder is read. Its value must be a non-null Boolean, or the cast fails.
		boolean isSelected = ((Boolean) model[ 0 ].getValue()).booleanValue() ;
		return isSelected ? IntValue.TWO : IntValue.ONE ;
	}
}

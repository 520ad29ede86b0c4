package wmt.common.framework;

import unnamed.IntValue;
import unnamed.ValueConverter;

/**
 * A conversion between SpeedType and IntValue.
 */
final class EnumIntConverter
	implements ValueConverter
{
	/**
	 * Just create the thing.
	 */
	EnumIntConverter()
	{
		// Nothing
	}
	
	/**
	 * @see ValueConverter#convertBack(Object)
	 */
	public final Object convertBack(Object ar)
	{
		SpeedType st = (SpeedType) ar ;
		// convertBack and convert must stay inverse: the code written here must be the one
		// fromCode maps back.
		return new IntValue(st.getCode()) ;
	}
	
	/**
	 * @see ValueConverter#convert(Object)
	 */
	public final Object convert(Object ar)
	{
		IntValue i = (IntValue) ar ;
		return SpeedType.fromCode(i.intValue()) ;
	}
}

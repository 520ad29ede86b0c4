package wmt.common.framework;

import unnamed.EthernetSpeed;
import unnamed.IntValue;
import unnamed.ValueConverter;

/**
 * A conversion between EthernetSpeed and IntValue.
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
	 * @see ValueConverter#toNumber(Object)
	 */
	public final Object toNumber(Object value)
	{
		EthernetSpeed speed = (EthernetSpeed) value ;
		// toNumber and create must stay inverse: the code written here must be the one
		// fromIndex maps back.
		return new IntValue(speed.getEncoding()) ;
	}
	
	/**
	 * @see ObjectMapper#create(Object)
	 */
	public final Object create(Object value)
	{
		IntValue i = (IntValue) value ;
		return EthernetSpeed.fromIndex(i.intValue()) ;
	}
}

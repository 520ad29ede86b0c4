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
	public final Object toNumber(Object ar)
	{
		EthernetSpeed st = (EthernetSpeed) ar ;
		// toNumber and create must stay inverse: the code written here must be the one
		// fromIndex maps back.
		return new IntValue(st.getEncoding()) ;
	}
	
	/**
	 * @see ObjectFactory3#create(Object)
	 */
	public final Object create(Object ar)
	{
		IntValue i = (IntValue) ar ;
		return EthernetSpeed.fromIndex(i.intValue()) ;
	}
}

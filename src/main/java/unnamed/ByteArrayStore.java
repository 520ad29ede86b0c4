/*
 * Stores one byte array per statistic type in a map, and calls notifyChanged only when a stored
 * value actually differs.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * Simple implementation of the DataStore interface.
 */
public final class ByteArrayStore
extends ServiceComponentBase
implements DataStore
{
	private final Map dataByKey = new HashMap();

	public ByteArrayStore( ServiceDescriptor descriptor )
	{
		super( descriptor );
	}

	public final void setData( StatisticType type, byte[] data )
	{
		Preconditions.checkNoNulls( type, data );
		// A new type or different contents leads to the put and the notification, while writing
		// identical bytes again does nothing.
		if (!dataByKey.containsKey( type ) || !Arrays.equals( data, getData( type ) ))
		{
			dataByKey.put( type, data );
			notifyChanged( true );
		}
	}

	public final byte[] getData( StatisticType type )
	{
		Preconditions.checkNoNulls( type );
		byte[] data = (byte[]) dataByKey.get( type );
		// Unknown types read as a new empty array rather than null.
		if (data == null)
		{
			return new byte[0];
		}
		else
		{
			return data;
		}
	}
}

/*
 * Value key that is equal only when the pass key, the event id and all seven integer keys match;
 * the EventSource argument is not stored and plays no part in equality or hashing.
 */
package unnamed;

import wmt.common.framework.EventOID;

final class EventKey
{
	private final int hashOfFirst;
	
	private final EventOID eventId;
	
	private final int widthKey;
	private final int heightKey;
	private final int xKey;
	private final int yKey;
	private final int zKey;
	private final int rowKey;
	private final int colKey;
	
	public EventKey(
		EventSource source, 
		int passKey, 
		EventOID eventId,
		int widthKey, 
		int heightKey, 
		int xKey, 
		int yKey, 
		int zKey,
		int rowKey, 
		int colKey)
	{
		this.hashOfFirst = passKey;
		this.eventId = eventId;
		this.widthKey = widthKey;
		this.heightKey = heightKey;
		this.xKey = xKey;
		this.yKey = yKey;
		this.zKey = zKey;
		this.rowKey = rowKey;
		this.colKey = colKey;
	}
	
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof EventKey))
		{
			return false;
		}
		EventKey key = (EventKey) obj;
		if (hashOfFirst != key.hashOfFirst)
		{
			return false;
		}
		// eventId is dereferenced, so a key built with a null id throws here.
		if (!eventId.equals(key.eventId))
		{
			return false;
		}
		if (widthKey != key.widthKey)
		{
			return false;
		}
		if (heightKey != key.heightKey)
		{
			return false;
		}
		if (xKey != key.xKey)
		{
			return false;
		}
		if (yKey != key.yKey)
		{
			return false;
		}
		if (zKey != key.zKey)
		{
			return false;
		}
		if (rowKey != key.rowKey)
		{
			return false;
		}
		if (colKey != key.colKey)
		{
			return false;
		}
		return true;
	}
	
	/**
	 * A plain sum of all fields: equal keys hash alike, but swapped values such as width 2, height
	 * 3 and width 3, height 2 collide, and overflow wraps.
	 */
	public int hashCode()
	{
		int result = hashOfFirst;
		result += eventId.hashCode();
		result += widthKey;
		result += heightKey;
		result += xKey;
		result += yKey;
		result += zKey;
		result += rowKey;
		result += colKey;
		return result;
	}
}

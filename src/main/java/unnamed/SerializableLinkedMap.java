/*
 * Insertion-ordered LinkedEntryMap that can be serialized and cloned; each instance starts at
 * capacity 16, load factor 0.75 and threshold 12.
 */
package unnamed;

import java.io.Serializable;

/**
 * LinkedEntryMap which is serializable and cloneable. 
 */
public final class SerializableLinkedMap extends LinkedEntryMap 
									implements Serializable, Cloneable
{
	public SerializableLinkedMap()
	{
		super(16,0.75F,12);
	}
	
	public final Object clone()
	{
		return super.clone();
	}

}

package unnamed;

import java.util.Iterator;

/**
 * An extension of ChainedHashMap that stores the entries in an 
 * intrusive doubly-linked list ordered by insertion order.
 * 
 * <p>
 * All entry iterators iterate in order of insertion.
 * </p>
 */
public class LinkedEntryMap extends ChainedHashMap implements OrderedMap
{

	
    /**
     * Embedded head entry, for the cyclic list
     */
    protected transient LinkedEntry header;

    /**
     * Creates a new, empty map with default load factor and capacity.
     */
    protected LinkedEntryMap() {}

    /**
     * Creates a new, empty map with the specified load factor; the capacity
     * arguments are ignored in favour of a capacity of 16 and a threshold of 12.
     *
     * @param initialCapacity ignored
     * @param loadFactor the load factor
     * @param threshold ignored
     */
    protected LinkedEntryMap(int initialCapacity, float loadFactor, int threshold)
    {
        // The capacity and threshold arguments are ignored: these are always 16 and 12, and 12
        // equals 16 times 0.75 only for the default load factor.
        super( 16 , loadFactor , 12 );
    }

    
    /**
		Initialization method
	 */
    protected final void init()
    {
        // The header is a sentinel with hash -1 that sits in no bucket. An empty list is the
        // header pointing to itself both ways.
        header= new LinkedEntry(null,-1,null,null);
        header.after=header;
        header.before=header;                
    }
    
    /**
     * Returns <tt>true</tt> if this map maps one or more keys to this
     * value.
     *
     * @param value value whose presence in this map is to be tested.
     *
     * @return <tt>true</tt> if this map maps one or more keys to this value.
     */
    public boolean containsValue(Object value)
    {
        if (value == null)
        {
            // Walking the linked list visits entries in insertion order. Null is matched by
            // identity, so valueEquals only ever receives a non-null value.
            for (LinkedEntry e = header.after; e != header; e = e.after)
                if (e.getValue() == null)
                    return true;
        }
        else
        {
            for (LinkedEntry e = header.after; e != header; e = e.after)
                if (valueEquals(value, e.getValue()))
                    return true;
        }
        return false;
    }
    
    /**
     * Removes all mappings from this map.
     */
    public void clear()
    {
        super.clear();
        // super.clear() empties the buckets only. The ring has to be relinked as well, or
        // iteration would still reach the removed entries.
        header.after=header;
        header.before=header;                 
    }


    
    /***************************************************************************
    	 Customized operations on entries
     ***************************************************************************/
    
    /**
     * Make the entry the youngest element
     */
    protected final void setBucket( final HashEntry entry, final int bucketIndex )
    {
        // New entries are linked just before the header, which is the tail. The entry also becomes
        // the bucket's head, so it must already chain to the previous head through next.
        final LinkedEntry e = (LinkedEntry) entry;
        // insert into the end of the chain
        e.after=header;
        e.before=header.before;
        header.before.after=e;
        header.before=e;
        table[bucketIndex]=entry;    
    }
    
    /**
     * make a an entry by creation a <code>LinkedEntry</code>
     */
    protected final HashEntry newEntry(HashEntry next, int hash, Object key, Object value ) 
    {
        return new LinkedEntry(next, hash, key, value);
    }
    
    
    /**
     * Remove the entry 
     */
    protected final void removeEntry(HashEntry entry, int bucketIndex, HashEntry previous) 
    {
        final LinkedEntry e = (LinkedEntry)entry;
        // Unlinks the entry from the ring; clearing its own links drops its references to its
        // neighbours.
        e.before.after=e.after;
        e.after.before=e.before;
        e.after=null;
        e.before=null;
        super.removeEntry( entry, bucketIndex, previous);
    }
    

    /***************************************************************************
         Other utilities
     ***************************************************************************/
     
    
    
    /**
     * gets a Map iterator
     */
    public final MapIterator mapIterator() 
    {
        // An empty map returns the shared empty iterator instead of allocating one.
        if (size==0)
            return EmptyIterators.EMPTY_MAP_ITERATOR;
        else
            return new LinkedMapIterator(this); 
    }

	public final MapIterator createKeyView()
	{
		// Returns the same kind of map iterator as mapIterator.
		if (size==0)
			return EmptyIterators.EMPTY_MAP_ITERATOR;
		else
			return new LinkedMapIterator(this); 
	}

	protected final Iterator newEntryIterator()
	{
		if(size()==0)
			return EmptyIterators.EMPTY_ITERATOR;
		return new LinkedEntryIterator(this);
	}
	
	protected final Iterator newKeyIterator()
	{
		if(size()==0)
			return EmptyIterators.EMPTY_ITERATOR;
		return new EntryMapKeyIterator(this);
	}
	
	protected final Iterator newValueIterator()
	{
		if(size()==0)
			return EmptyIterators.EMPTY_ITERATOR;
		return new LinkedValueIterator(this);
	}

	public final KeyIterator keyIterator()
	{
		return new KeyIterator(this);
	}

	public final java.util.Map getBacking()
	{
		return this;
	}

}

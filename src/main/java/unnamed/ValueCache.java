package unnamed;

import java.util.List;

public class ValueCache
{
	List           items;
    LazyPublisher store;
 
	public boolean addIfValid(OutputTarget x)
	{
		items.add(x);
		return x.hasListeners() && x.hasValue();
	}

    /** Another name callers use for lookup. */
    public OutputTarget resolve( Object d, OutputTarget x )
    {
        return lookup( d, x );
    }

    public OutputTarget lookup( Object d, OutputTarget x )
	{
    	OutputTarget val;
    	
		// The first target stored for a key wins, and later x values for the same key are ignored.
		if ( ( val = (OutputTarget)store.pending.get( d ) ) == null )
		{
			val = x;
			store.pending.put( d, val );
		}

		// The target is always added to items, but it is returned only when it has listeners and a
		// value.
		if ( addIfValid( val ) )
			return val;
		else
			return null;
	}

	ValueCache( LazyPublisher fp, List l )
	{
        store = fp;
		this.items = l;
	}

    public ValueCache( )
    {
	}

    public static Accessor combineOperands( Accessor a, Accessor b )
    {
        return new CompositeValue( 
            new FilteredListFunction(a, b), new Accessor[] { a, b } );
    }	

    /** Whether the target is there to read: it is registered and has listeners and a value. */
    public boolean contains( OutputTarget x )
    {
        return lookup( x, x ) != null;
    }
}

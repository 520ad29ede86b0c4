/*
 * Observable value derived from source notifiers: each source is paired with a callback in a
 * KeyPair, and sources are subscribed to only while this value has at least one listener. The
 * first listener attaches every source with its callback and a shared change trigger, then runs
 * each distinct callback once; removing the last listener detaches them again. setValue tells
 * listeners only about real changes and clearValue empties the value. Error selections are merged
 * from sources that are output targets. Many other public methods are alternate names delegating
 * to these.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PublishedValue implements Accessor, Describable
{	
	/**
	 * Non-empty means active: sources stay attached only while this list has entries.
	 */
	private final ListenerList listeners = new ListenerList();
	/**
	 * Null means no value; setValue asserts non-null, so only clearValue empties it.
	 */
	private       Object       value;

	/**
	 * Filled on the first getTarget call and not recomputed by this class afterwards.
	 */
	Selection   errors = null;
	private final Callback changeListener;
    /**
     * Null until a binding method runs.
     */
    private KeyPair[]                 sources;
    /**
     * Nesting count for computeErrors; a nonzero count on entry means re-entry and prints a
     * message.
     */
    private int    errorDepth;
    boolean         disposed;
	
	public PublishedValue()
	{
        super();
              
        // One wrapped instance is added to and removed from every source, next to that source's
        // own callback.
        changeListener = Manager.getInstance().wrap( new ChangeTrigger(this) );
    }

    public PublishedValue( ChangeNotifier source, Callback listener )
    {
        this( new ChangeNotifier[] { source }, listener );
	}

    public PublishedValue( ChangeNotifier[] channels, Callback callback )
    {
        this();
        
        bindSources( channels, callback );
    }

	public final void setSources( ChangeNotifier ... channels )
	{
		bindSources( channels, new ExecuteAction(this) );
	}

	public final void setSource( ChangeNotifier channels, Callback callback )
	{
		bindSources( new ChangeNotifier[] { channels }, callback );
	}

    public final void setSourcesFor( Callback callback, ChangeNotifier ... channels )
    {
        bindSources( channels, callback );
    }

    public final void bindSources( ChangeNotifier channels[], Callback callback )
    {
        replaceSources( wrapSources( channels, callback ) );
    }
	
	public final void setSourceList( List channels )
	{
		// The list must hold KeyPairs; toArray into a KeyPair array throws ArrayStoreException for
		// anything else.
		replaceSources( (KeyPair[]) channels.toArray( new KeyPair[] {} ) );
	}

	public static KeyPair[] wrapSources( ChangeNotifier[] channels, Callback callback )
	{
		KeyPair[] keyPairs = new KeyPair[ channels.length ];

		for( int i = 0; i < channels.length; ++i )
		{
			keyPairs[ i ] = new KeyPair( channels[ i ], callback );
		}

		return keyPairs;
	}

	/**
	 * An array equal element by element to the current one is a no-op. While active, old sources
	 * are detached before the swap and the new ones attached after, which reruns their callbacks.
	 */
	public final void replaceSources( KeyPair ... keys )
	{
        if ( Arrays.equals( keys, sources ) ) 
        {
        	return;
        }
            
        if ( isActive() )
            detachSources();

        this.sources = keys;

        for( int i = 0; i < sources.length; ++i )
        {
        	ChangeNotifier l = sources[i].getModel();

        	assert l != null;
            assert sources[i].getCallback() != null;
        }

        if ( isActive() )
            attachSources();
	}

	/**
	 * With assertions off, an inactive value is still returned, though it may no longer follow its
	 * sources.
	 */
	public final Object getValue()
	{
        if ( !isActive() )
            assert false : "You must add listeners to be able to get updates";
      
		return value;
	}

    public final boolean hasOutput()
    {
        return isActive() && value != null;
    }

    /**
     * Returns true only when the value changed and listeners were told; setting the same value
     * twice fires once.
     */
    public final boolean setValue( Object x )
	{
        assert x != null;
        
		if (!x.equals(value))
		{
			value = x;
			fireChange();
			return true; 
		}
        else return false;
	}

	public final void fireChange()
	{
		listeners.dispatch( new ListenerInvoker() );
	}

	public final void addListener( Callback listener )
	{
		Callback newValue      = listener;

		boolean firstListener = !isActive();
		// Read before sources attach, so the fire below reports only a value that existed
		// beforehand.
		boolean hasData       = value != null;

		Manager.beginBatch();

		try
		{
            if ( firstListener )
			    attachSources();

			// removeListener wraps the listener again before removing, so removal finds this entry
			// only if wrapping the same listener yields an equal callback.
			listeners.add( 0, Manager.getInstance().wrap( newValue ) );

			if ( firstListener && hasData )
				fireChange();
		}
		finally
		{
			Manager.endBatch();
		}
	}

	/**
	 * Each source gets its own callback and the shared change listener, all inside one batch;
	 * three sources sharing one callback then run it once.
	 */
	private void attachSources()
	{
        if ( sources == null ) return;

        try
        {
            Manager.beginBatch();
	
    		for( int i = 0; i < sources.length;  ++i )
    		{
    			KeyPair key = sources[i];
    
    			Callback newValue = key.getCallback();
    
    		    key.getModel().addListener( newValue );
    		    key.getModel().addListener( changeListener );
    		}

            KeyPair[] keyPairs = sources;
            Set executed = new HashSet();

            // run each distinct callback once
            for( int i = 0; i < keyPairs.length;  ++i )
            {
                Callback callback = keyPairs[i].getCallback();

                if ( !executed.contains( callback ) )
                {
                    executed.add( callback );

                    callback.run();
                }
            }
        }
        finally
        {
            Manager.endBatch();
        }
	}

	public final void removeListener( Callback listener )
	{
	    Callback oldValue = Manager.getInstance().wrap( listener );
	    
        boolean wasActive = isActive();

    	listeners.remove( oldValue );
        
        if ( !isActive() && wasActive )
            detachSources();
	}

	/**
	 * Removes exactly what attachSources added; the current value is kept.
	 */
	private void detachSources()
	{
        if ( sources == null ) return;
        
        for( int i = 0; i < sources.length;  ++i )
        {
        	KeyPair key = sources[i];

            key.getModel().removeListener( key.getCallback() );
            key.getModel().removeListener( changeListener );
        }
	}

	public final boolean isActive()
	{
		return listeners.size() != 0;
	}

	// Other names callers use when the value is a selection.
	public final boolean hasSelection() { return hasOutput(); }

	public final Object getSelected() { return getValue(); }

	public final boolean select( Object x ) { return setValue( x ); }

	public final void finish() { clearValue(); }

	/**
	 * Listeners hear about clearing only when there was a value.
	 */
	public final void clearValue()
	{
        if ( value != null )
        {
            value = null;
		    fireChange();
        }
	}

	/**
	 * True as soon as any source that is an output target reports local; other sources are
	 * skipped.
	 */
	public boolean isLocal()
	{
		for( int i = 0; i < sources.length;  ++i )
		{
			ChangeNotifier source = sources[i].getModel();
			
            if (!(source instanceof OutputTarget)) continue;
            
			if ( ((OutputTarget) source).isLocal() )
			{
				return true;
			}
		}
        
        return false;
	}

	public final Selection getTarget()
	{
        if ( errors == null )
            errors = computeErrors();

		return errors;
	}

    /**
     * Starts from Selection.NONE and merges the target of each source that is an output target;
     * with no sources the result is NONE.
     */
    final Selection computeErrors()
    {
        Selection merged = Selection.NONE;

        if ( errorDepth > 0 )
            System.out.println("PublishedHelper::getErrors " );

        errorDepth++;

        if (sources != null)
        {
            for (int i = 0; i < sources.length; ++i)
            {
                ChangeNotifier source = sources[i].getModel();

                if ( !(source instanceof OutputTarget) )
                    continue;

                merged = merged.merge( ((OutputTarget) source).getTarget() );
            }
        }

        errorDepth--;

        return merged;
    }

    /**
     * Sources that are not output targets are skipped, so if none are output targets the answer is
     * true.
     */
    public final boolean allSourcesValid()
	{
        for( int i = 0; i < sources.length; ++i )
    	{
    		ChangeNotifier source = sources[i].getModel();

	        if ( !(source instanceof OutputTarget) )
                continue;
	        
	        if ( !((OutputTarget) source).hasOutput() )
            {
	            return false;
            }
    	}

        return true;
	}

    /**
     * Same test as isLocal: true once an output-target source reports local.
     */
    public final boolean anySourceInError()
    {
        for( int i = 0; i < sources.length; ++i )
        {
            ChangeNotifier source = sources[i].getModel();

            if ( !(source instanceof OutputTarget) )
                continue;

            if ( ((OutputTarget) source).isLocal() )
                return true;
        }

        return false;
    }

    public String getDescription() { return null; }
    public Object[] getChildren()  { return getSourceValues(); }
    
    /**
     * An unbound value yields an empty array.
     */
    public final ChangeNotifier[] getSourceValues()
    {
        ChangeNotifier[] source = new ChangeNotifier[ sources == null ? 0 : sources.length ];
        
        for( int i = 0; i < source.length; ++i )
        {
            source[i] = sources[i].getModel();
        }
        
        return source;
    }

	/**
	 * Three states: no listeners, a value present, or no value with the merged errors.
	 */
	public String toString()
	{
        if ( !isActive() )
        {
            return "No Listeners: " + value;
        }

		if ( value != null )
		{
			return "Good: " + value;
		}
		else
		{
			return "Bad '" + getTarget() + "'";
		}
	}
	
	public final void markDisposed()
	{
	    this.disposed = true;
	}

    // Other names the callers use for fireChange, clearValue and allSourcesValid.
    public final void fireChanged() { fireChange(); }
    public final void notifyListeners() { fireChange(); }
    public final void refresh() { fireChange(); }
    public final void fire() { fireChange(); }
    public final void invalidate() { clearValue(); }
    public final void clear() { clearValue(); }
    public final void markInvalid() { clearValue(); }
    public final boolean sourcesReady() { return allSourcesValid(); }
    public final void setSource(ChangeNotifier[] channels, Callback callback) { bindSources(channels, callback); }

    // Other names OperatorWrapper uses for its bound inputs.
    public final void setInput(ChangeNotifier source, Callback callback) { setSource(source, callback); }
    public final void setInputs(List bindings) { setSourceList(bindings); }
    public final ChangeNotifier[] getInputs() { return getSourceValues(); }
    public final boolean inputsReady() { return allSourcesValid(); }
    public final boolean isInvertible() { return isLocal(); }

    // Other names UpdateAction uses: reset tells the listeners again (an empty value stays empty,
    // which clearValue would not tell them), matches sets the value.
    public final void reset() { fireChange(); }
    public final boolean matches( Object x ) { return setValue( x ); }
}

package unnamed;

/**
 * Wraps an accessor handed to clients and keeps count of
 * its listeners in the owning registry.
 */
public final class WrappedValue 
	implements Accessor 
{	
   	final Accessor source;
	Callback listener;
	Callback wrappedListener;
	
	final EntryRegistry owner;
	
	/**
	 * Wraps the given source
	 */
	private WrappedValue(final EntryRegistry owner, final Accessor source, final byte unused) 
	{
		super();		
		this.owner = owner;
		new PublishedValue();
		this.listener = new NoOpTask();
		// The callback is replaced by its Manager-wrapped form. startListening and stopListening
		// both use this one instance, so removal matches registration.
		this.wrappedListener = new WrappingCallback(this);
		this.wrappedListener = Manager.getInstance().wrap(wrappedListener);
		this.source = source;
	}	

	/**
	 * Sets the client listener
	 * @param callback
	 */
	public final void setListener(final Callback callback) 
	{
		this.listener = callback;
	}
	
    public final boolean isLocal() 
    {
        return source.isLocal();
    }

	/**
	 * Access the status of this value
	 */
	public final Selection getTarget() 
	{
		return source.getTarget();
	}
	
	/**
	 * Access the current value
	 * @return the value, or null if none
	 */
	public final Object getValue() 
	{
		return source.getValue();
	}
	
	/**
	 * Returns true if the indicated argument is or may be
	 * an equivalent value
	 * @param value to test
     */
	public final boolean setValue(final Object value) 
	{
		return source.setValue(value);		
	}

	/**
	 * @return true if this value never changes
	 */
	public final boolean hasOutput()
	{
		return source.hasOutput();
	}
	    
	/**
	 * Add a listener which will notice any changes to this value.
	 * @param callback the new listener
	 */
	public final void addListener(final Callback callback) 
	{
       	// clearTimer runs in finally, so the timer is cleared even if registration throws.
       	Manager.checkTimer();       
		try {
			final int start = owner.lock.size();		
        	owner.lock.add(0, callback);
        	source.addListener(Manager.getInstance().wrap(callback));
        	// The owner's first-listener hook fires only on the step from zero to one; a second
        	// listener does not fire it.
        	if((owner.lock.size() == 1) && start == 0) {
        		EntryRegistry.startListening(owner);
        	}
    	}
    	finally {
    		Manager.clearTimer();
    	}
	}
 
	/**
	 * Remove the listener from this value.  It must be
	 * added again to receive further events.
	 * @param callback the former listener
	 */
	public final void removeListener(final Callback callback)
	{
       	Manager.checkTimer();       		
       	try {
			final int start = owner.lock.size();
			owner.lock.remove(callback);
			// Removal from the source depends on wrap giving an equal callback for the same
			// listener as at registration.
			source.removeListener(Manager.getInstance().wrap(callback));
			// The last-listener hook fires only when the list drops from nonempty to empty.
			if((owner.lock.size() == 0) && start > 0) {
				EntryRegistry.stopListening(owner);
			}
    	}
    	finally {
    		Manager.clearTimer();
    	}
	}
	   
    /*
     * Checks listener state
     */
    public final boolean isActive() {
        // This counts the owner's list, not only the listeners on this value.
        return owner.lock.size() > 0;
    } 
    
    public final String toString() {
    	return source.toString();
    }
    	
	WrappedValue(EntryRegistry owner, Accessor source) {
		this(owner, source, (byte)0);
	}

	/**
	 * Registers the wrapped listener on the source
	 */
	static void startListening(WrappedValue value) {
		value.source.addListener(value.wrappedListener);
	}

	/**
	 * Removes the wrapped listener from the source
	 */
	static void stopListening(WrappedValue value) {
		value.source.removeListener(value.wrappedListener);
	}

}

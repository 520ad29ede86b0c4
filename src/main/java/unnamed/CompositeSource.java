package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A composite data source contains two data sources (which in turn may be
 * composite).  Requests for a parameter go to the first source if it
 * provides an accessor for it, otherwise to the second.
 */
public final class CompositeSource implements DataSource {
	
	//Sub-Sources
	private final DataSource first;
	private final DataSource second;

	//Collected status variables
	final PublishedValue sources;
	final PublishedValue listeners;
			
	//Listeners for the collected values
	private final Callback forwardingListener = new TimerTickListener(this); 

	private final Callback dispatchListener = new ExecuteListener(this); 

	/**
	 * Constructor
	 */
	public CompositeSource(DataSource firstSource, DataSource secondSource) {
		// Both sub-sources must be assigned before the published values below are built, since
		// those read them.
		this.first = firstSource;
		this.second = secondSource;
		 
		//Create the collected sources array
		sources = new PublishedValue(
			new ChangeNotifier[] {first.getSourceArray(), second.getSourceArray()},
			forwardingListener);
			
		//Create the collected listeners array
		listeners = new PublishedValue(new ChangeNotifier[] 
			{first, second}, dispatchListener);
 
	}
	/**
     * Returns the name of the first source
	*/
	public final String getName() {
		// The name comes from the first source only; the second source's name is never used here.
		return first.getName();
	}

	/**
	 * Ready only if both sources are ready
	 */
	public final boolean isReady() {
		return first.isReady() && second.isReady();
	}

   	/**
     * Get the accessor from the source appropriate for this parameter
	*/
	public final Accessor getAccessor(FormattedValue p) {
		return select(p).getAccessor(p);
	}

	/**
	 * Choose which data source to use for this parameter.
	 */
	private DataSource select(FormattedValue p) {
		// When the first source has an accessor it is asked twice, once here and once by the
		// caller. A null from it sends the request to the second source, whose answer is returned
		// even if it is null too.
		if(first.getAccessor(p) == null) return second;
		else return first;
	}

   	/**
     * Get the status from the source appropriate for this parameter
	*/
	public final ColoredLabelSource getLabelSource(FormattedValue p) {
		return select(p).getLabelSource(p);
	}

	/**
	 * Returns a unified array of children
	 */
	public final List getChildren() 
	{	
		// Children of the first source come first; duplicates between the two lists are kept.
		ArrayList l = new ArrayList<>(first.getChildren());
		l.addAll(second.getChildren());
		return l;
	}

	/**
	 * Control methods
	*/
	public final void start() {
		// Both sub-sources start, and later stop and dispose, in the same order: first, then
		// second.
		first.start();
		second.start();
	}
	
	public final void stop() {
		first.stop();
		second.stop();	
	}
	
	public final void dispose() {
		first.dispose();
		second.dispose();
	}

	/**
	 * Status methods
	*/
	public final boolean hasPending() {
		return first.hasPending() || second.hasPending();
	}
	
	public final boolean isActive() {
		return first.isActive() || second.isActive();
	}

	public final boolean isEmpty() {
		// Unlike isReady and isClosed, one empty sub-source is enough to make the whole source
		// empty.
		return first.isEmpty() || second.isEmpty();
	}

	/**
	 * Access to status variables
	*/
	public final ChangeNotifier getSourceArray() {
		return sources;
	}
	
	/*
	 * A source is closed if all its sub-sources are closed
	 */
	public final boolean isClosed() {
		return first.isClosed() && second.isClosed();
	}

	/**
	 * Listeners are registered on the collection of both sources.
	 */
	public final void addListener(final Callback listener) {
		// Listeners go on the published value built over both sources, not on either source
		// directly.
		listeners.addListener(listener);
	}

    public final void removeListener(final Callback listener) {
    	listeners.removeListener(listener);
    }

    public final boolean hasListeners() {
        return listeners.hasListeners();
    }
    
}

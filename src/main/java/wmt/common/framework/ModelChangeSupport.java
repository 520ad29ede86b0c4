package wmt.common.framework;

import javax.swing.event.EventListenerList;

import unnamed.Preconditions;

/**
 * Keeps a list of update listeners and fires model change events to them.
 */
public final class ModelChangeSupport
{
	/** the myriad of listeners */
	private EventListenerList listeners = new EventListenerList() ;
	
	/** the default event to fire */
	private AttributedEvent pendingEvent = null ;
	
//----------------------------------------------------------------------
// Constructors
//----------------------------------------------------------------------
	/**
	 * Creates a model change support object with a default event source and name.
	 */
	public ModelChangeSupport()
	{
		// Set up the event object.
		initEvent(this, "DefaultModelChangeEvent") ;
	}
	
	/**
	 * Creates a model change with these values to use.
	 */
	public ModelChangeSupport(Object source, String name)
	{
		// Unlike the default constructor, events from this instance carry the given object as
		// source.
		initEvent(source, name) ;
	}
	
	/**
	 * Helper method to initialize this for an object.
	 */
	private void initEvent(Object source, String name)
	{
		this.pendingEvent = new AttributedEvent(source, name) ;
	}

//----------------------------------------------------------------------
// Public methods
//----------------------------------------------------------------------
	/**
	 * Adds the listener, making sure it is only registered once.
	 */
	public final void addListener(UpdateListener listener)
	{
		// Verify the listener.
		Preconditions.checkNoNulls(listener) ;
		
		// Removing first keeps a listener from being registered twice. A repeat add also moves it
		// to the end, so it is notified first.
		this.listeners.remove(UpdateListener.class, listener) ;
		this.listeners.add(UpdateListener.class, listener) ;
	}
	
	/**
	 * Just do it.
	 */
	public final void removeListener(UpdateListener listener)
	{
		Preconditions.checkNoNulls(listener) ;
		this.listeners.remove(UpdateListener.class, listener) ;
	}
	
	/**
	 * Fires the default event.
	 */
	public final void fireCurrentEvent()
	{
		assert this.pendingEvent != null ;
		this.fireEvent(this.pendingEvent) ;
	}
	
	/**
	 * Fires the given event to all listeners, last added first.
	 */
	public final void fireEvent(AttributedEvent evt)
	{
		assert evt != null ;
		
		Object[] lArray = this.listeners.getListenerList() ;
		
		// EventListenerList stores class and listener in alternating slots. Walking from the end
		// in steps of two notifies the most recently added listener first.
		for (int i = lArray.length - 2; i >= 0 ; i -= 2)
		{
			if (lArray[ i ] == UpdateListener.class)
			{
				UpdateListener listener = (UpdateListener) lArray[ i + 1 ] ;
				listener.modelChanged(evt) ;
			}
		}
	}
}

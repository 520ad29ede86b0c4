package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
	Maps objects to component handles, and keeps the reverse association. 
 */
public class BidirectionalMap
{
	/**
		The map between objects and component handles.
	*/
	private Map forward;
	

	/**
		The associate map between component handles and objects.
	 */
	private Map reverse;
	
	
	/**
		Constructs an empty map.
	 */
	public BidirectionalMap()
	{
		forward = new HashMap();
		reverse = new HashMap();
	}

	/**
		Associates an object with a handle for a component.
	 */
	public final void associate(Object object, ComponentHost2 host)
	{
		// Both maps are always written together. The reverse map is keyed by host, so a host
		// associated twice keeps only the later object.
		forward.put(object,host);
		reverse.put(host,object);
	}
	
	

	/**
		Gets the handle associated with the given object. 
		
		@param  obj    an object of a member of this component.
	
	 */
	public final ComponentHost2 lookup(Object obj)
	{
		// Returns null for an object that was never associated.
		return (ComponentHost2)forward.get(obj);
	}
	
	/** The name entry of the host associated with the object (null when none is). */
	public final NameEntry entryFor(Object obj)
	{
		ComponentHost2 host = lookup(obj);
		return host == null ? null : new NameEntry(host);
	}

	/**
		Reset this map back to an empty state
	 */
	public final void reset()
	{
		// Both maps are cleared together to keep them in step.
		forward.clear();
		reverse.clear();
	}

	/** Another name a caller uses for reset. */
	public final void clear()
	{
		reset();
	}
}

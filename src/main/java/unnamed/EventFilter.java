package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.ServiceInterface;

/**
 * A filter which will allow only a certain set of events to pass.
 */
public interface EventFilter extends ServiceInterface {

	/**
	 * Determine which objects will be allowed to pass.
	 * @param oid The object in question
	 * @return whether or not to allow it through
	 */
	public boolean accepts(EventOID oid);
	
}

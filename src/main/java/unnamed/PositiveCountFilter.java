package unnamed;

import java.util.Map;

/**
 * Accepts ports whose connectable has a positive count in the context's map.
 * 
 */
final class PositiveCountFilter implements ObjectPredicate
{
	private ListenerFactory context;

	PositiveCountFilter(ListenerFactory context)
	{
		this.context = context;
	}
	public final boolean applies(Object object)
	{
		ConnectionPort port = (ConnectionPort)object;
		Integer val;
		// A missing entry and a count of zero or less both reject. The label must hold a Map with
		// Integer values, or the casts throw.
		if(((val = (Integer)((Map)this.context.label.getValue()).get(port.getConnectable())) != null) && val.intValue() > 0) {
			return true;
		}
		return false;
	}
}

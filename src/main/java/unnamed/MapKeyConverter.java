/*
 * Returns a copy of the accessor's current map re-keyed by each key's descriptor, with the values
 * kept as they are.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class MapKeyConverter implements
		Evaluator
{
	MapKeyConverter(final Accessor aIn)
	{
		accessor = aIn;
	}
	
	public final Object convertMap(final Accessor[] asIn)
	{
		final MapKeyConverter self = this;
		Map retvalLocal = new HashMap();
		// The value must be a Map with CircuitConnectable keys, or the casts throw. Keys sharing a
		// descriptor collapse to one entry, and whichever one the iteration reaches last wins.
		Iterator i = ((Map) self.accessor.getValue())
				.entrySet().iterator();
		while (i.hasNext())
		{
			Map.Entry entry = (Map.Entry) i.next();
			CircuitKey key = (
					(CircuitConnectable) entry
							.getKey()).descriptor;
			retvalLocal.put(key, entry
					.getValue());
		}
		return retvalLocal;
	}
	
	private Accessor accessor;

	/** The map re-keyed (convertMap, the evaluation). */
	public final Object evaluate(final Accessor[] asIn)
	{
		return convertMap(asIn);
	}
}

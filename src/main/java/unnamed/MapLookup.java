/*
 * Evaluator that ignores its arguments, reads a Map from its source accessor and returns the value
 * stored under the fixed key, or the default when the key is absent or maps to null.
 */
package unnamed;

import java.util.Map;

final class MapLookup implements Evaluator
{
	private Accessor source;
	private Object key, defaultValue;

	MapLookup(final Accessor source, final Object key, final Object defaultValue)
	{
		this.source = source;
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public final Object evaluate(final Accessor[] ignored)
	{
		final Object val = ((Map<?, ?>) (source.get())).get(key);

		if (val == null)
		{
			return defaultValue;
		}

		return val;
	}
}

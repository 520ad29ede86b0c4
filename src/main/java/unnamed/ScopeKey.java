package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A key of a value kept on the client, one for each item a scope is about (Scope.fetchWith): every
 * fetch for the same item gets the same value, starting at the value the first fetch gave.
 */
final class ScopeKey
{
	private final Map values = new HashMap();

	ScopeKey()
	{
	}

	final synchronized Accessor valueFor(Object item, Object initial)
	{
		Accessor value = (Accessor) values.get(item);
		if (value == null)
		{
			PublishedValue created = new PublishedValue();
			if (initial != null)
				created.setValue(initial);
			values.put(item, value = created);
		}
		return value;
	}
}

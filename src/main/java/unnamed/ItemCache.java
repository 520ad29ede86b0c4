/*
 * Lazily creates and caches one ItemEntry per integer key, so repeated getItem calls with the same
 * number return the same item. It also holds a default item and a value store, both built from the
 * environment and scope.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ItemCache
{
	private final Map itemsByKey = new HashMap();
	final Item defaultItem;
	final ValueStore valueStore;

	public final Item getDefaultItem()
	{
		return defaultItem;
	}

	public final Item getItem(int i)
	{
		ItemEntry itemEntry;
		// The entry is created only on the first request for i; later requests find it through an
		// equal key from Keys.of.
		if ((itemEntry = (ItemEntry)itemsByKey.get(Keys.of(i))) == null)
		{
			itemsByKey.put(Keys.of(i), itemEntry = new ItemEntry(this, i));
		}
		return itemEntry.item;

	}

	public ItemCache(Environment environment, Scope scope)
	{
		defaultItem = ItemFactory.create(environment, scope, Resources.ITEM_DEFAULT);
		valueStore = environment.store(Bindings.bind(scope, Resources.VALUE_PROPERTY));
	}
}

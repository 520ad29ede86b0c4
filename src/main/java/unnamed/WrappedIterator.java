/*
 * Iterates the given names and wraps each one in an entry of the owning map.
 */
package unnamed;

import java.util.List;

final class WrappedIterator extends BaseIterator
{
	private final ManagedMap owner;
	private Object last = null;

	// initialize the iterator
	WrappedIterator(final ManagedMap parent, final List names)
	{
		super(names.iterator());

		this.owner = parent;
	}


	public final Object next()
	{
		// The raw name is remembered so that remove can also take it out of the owner's map.
		last = super.next();
		return new MapEntryValue(owner, last);

	}


	public final void remove()
	{
		super.remove();
		// The base removal runs first, then the same key is removed from the owner's map.
		owner.getMap().remove(last);
	}
}

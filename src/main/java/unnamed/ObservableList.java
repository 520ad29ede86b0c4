/*
 * Presents a List held by an Accessor as indexed values. Reads go straight to the list the
 * accessor currently holds. Each write copies that list, changes the copy and sets the copy back
 * through the accessor, so the held list object is replaced rather than changed in place.
 * Listener, activity, locality and target calls are forwarded to the same accessor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ObservableList implements IndexedValueHolder, IndexedSource
{

	public ObservableList(Accessor value)
	{
		this.value = value;
	}

	public final Object getValue(final int index)
	{
		return ((List<?>) (value.get())).get(index);
	}

	public final boolean setValue(final int index, final Object val)
	{
		final List<Object> copy = new ArrayList<>((Collection<?>) (value.get()));
		copy.set(index, val);
		return value.set(copy);
	}

	/**
	 * Appends val to a copy of the list and returns whatever the accessor's set returns.
	 */
	public final boolean setValue(final Object val)
	{
		final List<Object> copy = new ArrayList<>((Collection<?>) (value.get()));
		copy.add(val);
		return value.set(copy);
	}

	/**
	 * Removes the element at index from a copy, then stores the copy; the result of set is not
	 * returned.
	 */
	public final void setIndex(final int index)
	{
		final List<Object> copy = new ArrayList<>((Collection<?>) (value.get()));
		copy.remove(index);
		value.set(copy);
	}

	public final int getSize()
	{
		return ((List<?>) (value.get())).size();
	}

	/**
	 * Returns the list size, as getSize does, so the index is one past the last element.
	 */
	public final int getIndex()
	{
		return ((List<?>) (value.get())).size();
	}

	public final boolean hasOutput()
	{
		return value.hasOutput();
	}

	public final boolean isLocal()
	{
		return value.isLocal();
	}

	public final Selection getTarget()
	{
		return value.getTarget();
	}

	public final void addListener(final Callback listener)
	{
		value.addListener(listener);
	}

	public final void removeListener(final Callback listener)
	{
		value.removeListener(listener);
	}

	public final boolean isActive()
	{
		return value.isActive();
	}

	private final Accessor value;
}

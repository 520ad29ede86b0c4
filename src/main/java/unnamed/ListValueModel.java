/*
 * Serves a fixed list of values, either the given array or all entries of an enumeration codec,
 * both by index and as one whole list. Both setters refuse every write.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Immutable IndexedSource
 */

public final class ListValueModel
	implements IndexedSource, Accessor
{
	private final List values;
	private final ListenerSupport listeners = new ListenerSupport();

	public ListValueModel(Object... array)
	{
		// Arrays.asList wraps the array without copying, so later changes to the caller's array
		// show through.
		values = Arrays.asList(array);
	}

	public ListValueModel(EnumCodec codec)
	{
		values = Arrays.asList(codec.getEntries());
	}

	public final Object getValue(int index)
	{
		return values.get(index);
	}

	public final boolean setValue(int index, Object value)
	{
		// False tells the caller that nothing changed.
		return false;
	}

	/** The whole list, for callers that read the values as one value. */
	public final Object getValue()
	{
		return values;
	}

	public final boolean setValue(Object value)
	{
		return false;
	}

	public final int getSize()
	{
		return values.size();
	}

	public final boolean hasOutput()
	{
		// Output is always reported as available, as the values exist from construction on.
		return true;
	}

	public final boolean isLocal()
	{
		return false;
	}

	public final Selection getTarget()
	{
		// There is no target selection.
		return Selection.NONE;
	}

	public final void addListener(Callback listener)
	{
		listeners.add(listener);
	}

	public final void removeListener(Callback listener)
	{
		listeners.remove(listener);
	}

	public final boolean isActive()
	{
		return listeners.hasListeners();
	}
}

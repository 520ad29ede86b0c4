package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A bounded buffer of stored statistics; each entry is one complete batch
 * holding a value for every expected key. The oldest entries are dropped
 * once the buffer is full.
 */
public final class HistoryBuffer2
	implements IndexedSettingsSource
{
	private final ListenerList observers = new ListenerList();

	private final int windowSize;
	private final int capacity;

	private final Set expectedKeys = new HashSet();
	private final List history = new ArrayList();

	private Map current = new HashMap();
	/**
	 * Counts the batches dropped from the front. History slot 0 is overall index offset, so
	 * getItem takes overall indices.
	 */
	private int offset;

	public HistoryBuffer2(int windowSize, int capacity)
	{
		this.windowSize = windowSize;
		this.capacity = capacity;
	}

	public final void recordValue(Object key, DecimalValue value)
	{
		/*
		 * Get this value into our current batch.
		 */
		assert expectedKeys.contains(key);
		// With assertions off, a key recorded twice in one batch overwrites its earlier value, and
		// the batch size stays the same.
		assert !current.containsKey(key);
		current.put(key, value);

		/*
		 * Batch is complete, commit to the main history
		 */
		if (expectedKeys.size() == current.size())
		{
			// The batch map itself is stored, so current is replaced with a new map afterwards
			// rather than cleared.
			history.add(current);
			// At most capacity / windowSize batches are kept, using integer division. For example,
			// capacity 100 with window 30 keeps 3.
			if (history.size() > capacity / windowSize)
			{
				history.remove(0);
				++offset;
			}

			/*
			 * Reset for the next round.
			 */
			current = new HashMap();
			observers.dispatch(new ListenerInvoker());
		}
	}

	public final void expectKey(Object key)
	{
		expectedKeys.add(key);
	}

	public final int getCount()
	{
		return offset + history.size();
	}

	public final int getSelectedIndex()
	{
		return offset;
	}

	public final int getVisibleCount()
	{
		return capacity / windowSize;
	}

	public final Object getItem(int index)
	{
		return history.get(index - offset);
	}

	/** The batches kept, oldest first (indices getSelectedIndex() to getCount() - 1). */
	public final java.util.Collection getItems()
	{
		return new ArrayList(history);
	}

	public final void addListener(Callback listener)
	{
		observers.add(0, listener);
	}

	public final void removeListener(Callback listener)
	{
		observers.remove(listener);
	}

	public final boolean isActive()
	{
		return observers.size() != 0;
	}

	public final int getIndex()
	{
		return windowSize;
	}

	/**
	 * Clears history and offset only. The pending batch and the expected keys are kept.
	 */
	public final void reset()
	{
		history.clear();
		offset = 0;

		observers.dispatch(new ListenerInvoker());
	}

}

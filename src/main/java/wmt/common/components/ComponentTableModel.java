/*
 * Table model that takes its rows from an ItemListSource and passes selection calls to static
 * EventLogDocument helpers, which work on the owner's sort column and sort direction.
 */
package wmt.common.components;

import java.util.List;

final class ComponentTableModel
		extends AbstractRowTableModel
{
	public ComponentTableModel(EventLogDocument owner, ItemListSource source)
	{
		this.owner = owner;
		assert source != null;
		rowSource = source;
	}

	public final int getSelectionCount()
	{
		return EventLogDocument.getSortColumn(owner);
	}

	public final boolean hasSelection()
	{
		return EventLogDocument.isSortAscending(owner);
	}

	public final void setSelection(int i)
	{
		// Only indexes from 0 to getColumnCount() - 1 are passed on; any other index throws
		// IndexOutOfBoundsException.
		if (i >= 0 && i < getColumnCount())
			EventLogDocument.sortByColumn(owner, i);
		else
			throw new IndexOutOfBoundsException();
	}

	/**
	 * Rows are fetched from the source on each call rather than cached.
	 */
	protected final List getRows()
	{
		return rowSource.getItems();
	}

	private final ItemListSource  rowSource;
	private EventLogDocument owner;
}

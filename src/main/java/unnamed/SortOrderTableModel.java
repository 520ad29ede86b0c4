package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A table model whose rows are kept sorted by a column comparator
 * 
 */
public final class SortOrderTableModel
extends wmt.common.components.AbstractRowTableModel
{
    /**
     * List rows
     */
    List rows = new ArrayList();
	/**
	 * The comparator that orders the rows
	 */

	wmt.common.components.ColumnComparator sortColumn = new wmt.common.components.ColumnComparator("name");

    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Constructor for SortOrderTableModel
    * @tag SortOrderTableModel.constructor
    **/
    public SortOrderTableModel()
    {
        // listen to changes of the sort order
        sortColumn.addModelChangeListener(new SortChangeListener(this));
    } // of SortOrderTableModel.constructor

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * Sets the rows to show, and sorts those rows
	 * 
	 * @param rowList
	 * the rows to show
	 */
	public final void setRows(List rowList)
	{
		// The list is copied so that sorting never reorders the caller's list.
		rows = new ArrayList(rowList);

		Collections.sort(rows, sortColumn);
		// The event is fired after sorting, so listeners only ever see rows in comparator order.
		fireTableDataChanged();
	} // of SortOrderTableModel.setRows

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * Sets the index to sort on; selecting the current index again reverses the order
	 * 
	 * @param sortIndex
	 * @tag SortOrderTableModel.i.setSortIndex
	 **/
	public final void setSelection(int sortIndex)
	{
		int index;
		// Maps the view's sort index to a comparator column: 0→0, 1→2, 2→1, 3→5, 4→3. Index 5 and
		// any other value map to 4. getSortIndex must stay the inverse of this mapping.
		switch (sortIndex)
		{
		case 0:
			index = 0;
			break;
		case 1:
			index = 2;
			break;
		case 2:
			index = 1;
			break;
		case 3:
			index = 5;
			break;
		case 4:
			index = 3;
			break;
		default:
		case 5:
			index = 4;
			break;
		}
		// Choosing the current column again flips the direction. A different column always starts
		// with forward set to false.
		boolean forward = false;
		if (sortColumn.getSortColumn() == index)
		{
			forward = !sortColumn.isAscending();
		}
		sortColumn.setSortColumn(index, forward);
	} // of SortOrderTableModel.i.setSortIndex

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * @return isAscending
	 * @tag SortOrderTableModel.i.isAscending
	 **/
	public final boolean hasSelection()
	{
		return (sortColumn.isAscending());
	} // of SortOrderTableModel.i.isAscending

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * @return getSortIndex
	 * @tag SortOrderTableModel.i.getSortIndex
	 **/
	public final int getSelectionCount()
	{
		int result;
		// This is the inverse of setSortIndex. A comparator column outside 0 to 5 gives -1.
		switch (sortColumn.getSortColumn())
		{
		case 0:
			result = 0;
			break;
		case 1:
			result = 2;
			break;
		case 2:
			result = 1;
			break;
		case 3:
			result = 4;
			break;
		case 4:
			result = 5;
			break;
		case 5:
			result = 3;
			break;
		default:
			result = -1;
			break;
		}
		return result;
	} // of SortOrderTableModel.i.getSortIndex

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * Accessor method for rows.
	 * 
	 * @return Returns the rows.
	 */
	protected final List getRows()
	{
		// Returns the live list, not a copy. setRows replaces it on every call.
		return (rows);
	} // of SortOrderTableModel.getRows

} // of SortOrderTableModel

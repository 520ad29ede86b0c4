/*
 * Read-only Swing table model that shows the owner panel's filtered items as rows. A header row is
 * inserted before the first item of each category, and the columns are one item column followed by
 * one per visible data source. Rows, separators and column mapping are recomputed from the owner's
 * model and filter on every call rather than cached, so indexes shift when either one changes.
 * refresh compares visible column names to decide whether listeners get a structural change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

final class RowTableModel
	implements TableModel
{
	private final ListenerList listeners;
	private PerformancePanel owner;
	/**
	 * Visible column names as of the last refresh. It is null before the first refresh, so the
	 * first refresh always reports a structural change.
	 */
	private ArrayList visibleNames;
	/**
	 * Set only by refresh; getRowCount recomputes the count on each call.
	 */
	int rowCount;

	public RowTableModel(PerformancePanel _owner)
	{
		owner = _owner;
		listeners = new ListenerList();
		visibleNames = null;
		rowCount = 0;
	}
	
	public final void refresh()
	{
		boolean structureChanged = false;
		// ArrayList equality is ordered and element-wise, so reordering the visible columns also
		// counts as structural.
		if (visibleNames == null || !visibleNames.equals(getVisibleNames())) {
			visibleNames = new ArrayList();
			visibleNames.addAll(getVisibleNames());
			structureChanged = true;
		}
		// Listeners are notified before rowCount is updated.
		listeners.fire(new TableChangeNotifier(this, structureChanged));
		rowCount = getRowCount();
	}

	public final int getColumnCount()
	{
		DataSource columns[] = owner.model.getColumns();
		int invisibleCount = 0;
		DataSource d[] = columns;
		
		for(int index = 0; index < d.length; index++) {
			DataSource column = d[index];
			if (column.isVisible())
				continue;
			invisibleCount++;
		}

		// With 4 sources and 1 hidden this gives 1 + 4 - 1 = 4 columns, the extra one being the
		// item column.
		return 1 + d.length - invisibleCount;
	}

	private ArrayList getVisibleNames()
	{
		DataSource datas[] = owner.model.getColumns();
		ArrayList names = new ArrayList();
		DataSource d[] = datas;
		
		for(int index = 0; index < d.length; index++) {
			DataSource column = d[index];
			if (!column.isVisible())
				continue;
			names.add(column.getName());
		}

		return names;
	}

	public final int getRowCount() {
		return getVisibleItems().length + getSeparatorKeys().size();
	}
	
	final boolean isSeparatorRow(int row)
	{
		return getSeparatorKeys().contains(Boxing.boxInt(row));
	}

	private int toDataIndex(int row)
	{
		// Subtracts the headers placed above the row: with headers at {0, 3}, row 4 has headSet
		// size 2 and maps to item index 2.
		int rowsToSkip = getSeparatorKeys().headSet(Boxing.boxInt(row)).size();
		return row - rowsToSkip;
	}
	
	// Row positions of the category header placed before each new category.
	private SortedSet getSeparatorKeys()
	{
		// Items A and B in category X and C in category Y give headers at {0, 3} and 5 rows.
		// Because seen labels are remembered, a category that reappears after another gets no
		// second header.
		SortedSet results = new TreeSet();
		Set seenLabels = new TreeSet();

		int rowCount = 0;
		PreferenceStore visiblePathFilter = owner.dataSink.getFilter();
		
		FormattedValue[] items = owner.model.getItems();
		for (int index = 0; index < items.length; index++) {
			FormattedValue item = items[index];
			
			// Uses the same filter as getVisibleItems, so the header positions and item indexes
			// stay in step.
			if (visiblePathFilter.accepts(item.getPath())) {
				String category = owner.getLabText(item);
				if (!seenLabels.contains(category)) {
					results.add(Boxing.boxInt(rowCount));
					seenLabels.add(category);
					rowCount++;
				}
				rowCount++;
			}
		}
		return results;
	}

	private FormattedValue[] getVisibleItems()
	{
		ArrayList items = new ArrayList();
		PreferenceStore openPathFilter = owner.dataSink.getFilter();
		FormattedValue[] allItems = owner.model.getItems();
		
		for (int i = 0; i < allItems.length; i++) {
			FormattedValue item = allItems[i];
			if (openPathFilter.accepts(item.getPath())) {
				items.add(item);
			}
		}
		return (FormattedValue[])items.toArray(new FormattedValue[0]);
	}

	public final boolean isCellEditable(int row, int colummn)
	{
		return false;
	}

	public final Class getColumnClass(int columnIndex)
 	{
		if (columnIndex == 0) {
			// The class object is cached on first use: column 0 holds items, and every other
			// column holds decimals.
			return (formattedValueClass = (formattedValueClass != null ? formattedValueClass : (formattedValueClass = (new FormattedValue[0].getClass().getComponentType())))); 
		}
		return (decimalValueClass = (decimalValueClass != null ? decimalValueClass : (decimalValueClass = (new DecimalValue[0].getClass().getComponentType())))); 		
	}
	private static Class decimalValueClass;
	private static Class formattedValueClass;

	public final Object getValueAt(int row, int column)
	{
		if (isSeparatorRow(row)) {
			if (column == 0) {
				// A header row takes its text from the category of the item just below it; its
				// other columns are empty.
				return getItem(row + 1).getCategory();
			}
			return null;
		}

		FormattedValue item = getItem(row);
		if(column == 0) {
			return item;
		}
		
		DataSource fields[] = owner.model.getColumns();
		// A column past the visible sources, as returned by toColumnIndex, falls back to
		// ConstantValue.ZERO.
		if((column = toColumnIndex(column)) < fields.length) {
			return fields[column].getValue(item);
		}
		
		return ConstantValue.ZERO;
	}

	// Maps a table column to the index of the matching visible data source.
	private int toColumnIndex(int column)
	{
		int adjusted = column - 1;
		int filtered = 0;
		DataSource fields[] = owner.model.getColumns();

		// The loop skips hidden sources until enough visible ones are passed. With visibility
		// [hidden, shown, shown], column 1 maps to index 1 and column 2 to index 2. Column 0
		// starts at -1, never reaches 0 and so returns the array length.
		for (; adjusted != 0 || filtered < fields.length && !fields[filtered].isVisible(); filtered++) {
			// When the column exceeds the number of visible sources, this returns fields.length,
			// which callers treat as out of range.
			if (filtered >= fields.length) {
				return filtered;
			}
			if (fields[filtered].isVisible()) {
				adjusted--;
			}
		}
		
		return filtered;
	}
	
	public final FormattedValue getItem(int row)
	{
		if (isSeparatorRow(row)) {
			// For a header row, this returns the item below the header, the same item whose
			// category the header shows.
			return getVisibleItems()[toDataIndex(row + 1)];
		}
		
		return getVisibleItems()[toDataIndex(row)];
	}

	public final void setValueAt(Object value,int row,int column) {
		throw new UnsupportedOperationException();
	}

	public final String getColumnName(int columnIndex) {
		if (columnIndex == 0) {
			return Localizer.getString("COMMON_ITEM");
		}
		return owner.model.getColumns()[toColumnIndex(columnIndex)].getName();
	}

	public final void addTableModelListener(TableModelListener l) {
		listeners.add(0, l);
	}

	public final void removeTableModelListener(TableModelListener l) {
		listeners.remove(l);
	}

	public final ColoredLabelSource getCell(int row, int column)
	{
		DataSource fields[] = owner.model.getColumns();
		
		// Column 0 maps to fields.length here, so item cells get an EmptyLabelSource.
		if ((column = toColumnIndex(column)) < fields.length) {
			return fields[column].getLabelSource(getItem(row));
		} 
		return new EmptyLabelSource();
	}	
}

/*
 * Presents the OuterTableModel's cells without the rows listed in its hiddenRows set, translating
 * each visible row index to the underlying row before reading, writing or checking editability.
 */
package wmt.common.components;

import java.util.SortedSet;

import unnamed.DynamicTableModel;

final class FilteredRowTableModel extends DynamicTableModel
{
    private OuterTableModel owner;
    
    private FilteredRowTableModel(final OuterTableModel owner, final byte unused) {
        this.owner = owner;
    }
    
    public final Object getValueAt(final int rowIdx, final int colIdx) {
        return owner.cells.getCellValue(toModelRow(rowIdx), colIdx);
    }
    
    public final void setValueAt(final Object value, final int rowIdx, final int colIdx) {
        owner.cells.setCellValue(value, toModelRow(rowIdx), colIdx);
    }
    
    public final boolean isCellEditable(final int rowIdx, final int colIdx) {
        return owner.cells.isCellEditable(toModelRow(rowIdx), colIdx) && super.isCellEditable(rowIdx, colIdx);
    }
    
    public final int getRowCount() {
        final int rowCount = super.getRowCount();
        // Only hidden indices below the base row count are subtracted; 5 rows with hidden {1, 3,
        // 7} give 3 visible rows.
        return rowCount - owner.hiddenRows.headSet(new Integer(rowCount)).size();
    }
    
    public final Class getColumnClass(final int idx) {
        final Class columnClass = super.getColumnClass(idx);
        return columnClass == null ? Object.class : columnClass;
    }
    
    // Maps a visible row index to the underlying row, skipping hidden rows.
    public final int toModelRow(final int viewRow) {
        // Walks the underlying rows from 0 and counts only rows that are not hidden, until viewRow
        // + 1 have been seen. With hidden {1}, view row 1 passes rows 0 and 1 and returns 2.
        int modelRow = -1;
        int visibleCount = 0;
        final SortedSet hidden = owner.hiddenRows.headSet(new Integer(super.getRowCount()));
        while (visibleCount <= viewRow) {
            if (hidden.contains(new Integer(modelRow + 1))) {
                ++modelRow;
            }
            else {
                ++visibleCount;
                ++modelRow;
            }
        }
        return modelRow;
    }
    
    FilteredRowTableModel(final OuterTableModel owner) {
        this(owner, (byte) 0);
    }
}

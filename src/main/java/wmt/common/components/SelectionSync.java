package wmt.common.components;

import javax.swing.ListSelectionModel;

import wmt.common.framework.Offsettable;

/**
 * Keeps the selection of a whole list and that of the page of it on show (which starts at
 * offsets.getOffset()) in step. An empty row selection stands for all rows.
 */
final class SelectionSync {
    final ListSelectionModel rowSelection;
    final ListSelectionModel pageSelection;
    final Offsettable offsets;
    /** Set while this changes a selection, so the listeners ignore the echo. */
    boolean updating;

    SelectionSync(ListSelectionModel rowSelection, ListSelectionModel pageSelection, Offsettable offsets) {
        this.rowSelection = rowSelection;
        this.pageSelection = pageSelection;
        this.offsets = offsets;
        rowSelection.addListSelectionListener(new SelectionListener(this));
        pageSelection.addListSelectionListener(new OffsetSelectionListener(this));
    }

    /** Selects rows start to end (of the whole list) on the side the change did not come from: 1 the rows, 2 the page. */
    void applySelection(int start, int end, int source) {
        updating = true;
        try {
            if (source == 2) {
                rowSelection.setSelectionInterval(start, end);
            } else if (start < 0 || end < offsets.getOffset()) {
                pageSelection.clearSelection();
            } else {
                int offset = offsets.getOffset();
                pageSelection.setSelectionInterval(Math.max(0, start - offset), Math.max(0, end - offset));
            }
        } finally {
            updating = false;
        }
    }

    /** Lets all rows count as selected, by clearing the row selection. */
    void selectAll(int source) {
        updating = true;
        try {
            rowSelection.clearSelection();
        } finally {
            updating = false;
        }
    }
}

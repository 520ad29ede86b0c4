/*
 * Recomputes which of the circuit bundle panel's split, delete, join, up and down controls are
 * enabled, from the table selection and the row data. setModel stores a RowSource and reruns the
 * check, and selectionChanged runs the same check. If the rows are missing, invalid or not
 * editable, or the panel's connectable source is not editable, all six controls are disabled.
 * Otherwise they follow link and flag tests on the selected row and its neighbours. Afterwards, a
 * pending range on the panel puts the matching table row into editing in column 1.
 */
package unnamed;

import javax.swing.JTable;

import wmt.common.framework.VcSet;

final class SelectionButtonUpdater implements Callback
{
    private RowSource rows;
    private CircuitBundlePanel owner;

    /**
     * The byte parameter only sets this private constructor apart from the package one below.
     */
    private SelectionButtonUpdater(final CircuitBundlePanel tmp, byte __)
    {
        this.owner = tmp;
    }

    public final void setModel(RowSource model)
    {
        this.rows = model;
        this.run();
    }

    /** Another name a caller uses for run: the table selection changed. */
    public final void selectionChanged()
    {
        run();
    }

    public final void run()
    {
        // The null check must come first, because rows stays null until setModel is called.
        if (this.rows != null && this.rows.isValid() && this.rows.isEditable() && this.owner.connectable.getSource().isEditable())
        {
            JTable table = this.owner.table.getTable();
            int selectedCount = table.getSelectedRowCount();
            int selectedRow = table.getSelectedRow();
            // With no selection, getSelectedRow gives -1. The helpers treat out-of-range rows as
            // not flagged and, unless the selected source is non-editable, as not linked.
            boolean linked = this.isLinkedAt(selectedRow);
            boolean flagged = this.isFlaggedAt(selectedRow);
            boolean flaggedAbove = this.isFlaggedAt(selectedRow - 1);
            boolean linkedAbove = this.isLinkedAt(selectedRow - 1);
            boolean flaggedBelow = this.isFlaggedAt(selectedRow + 1);
            boolean linkedBelow = this.isLinkedAt(selectedRow + 1);
            boolean deletable = false;
            if (selectedCount > 0)
            {
                int[] selectedRows = table.getSelectedRows();
                boolean connected = false;
                if (this.rows.isEditable())
                {
                    // Looks for any selected row whose remote connectable is not
                    // CircuitConnectable.NONE; rows past the model's row count are skipped.
                    for (int i = 0; i < selectedRows.length; i++)
                    {
                        int row = selectedRows[i];
                        if (row < this.rows.getRowCount() && ((ConnectionPort)this.rows.getValue(row, PropertyKeys.REMOTE_CONNECTABLE)).getConnectable() != CircuitConnectable.NONE)
                        {
                            connected = true;
                            break;
                        }
                    }
                }

                // Deleting needs at least one connected row in the selection, and the first
                // selected row must not be linked.
                if (connected && !linked)
                {
                    deletable = true;
                }
            }

            // Split and the delete item need a single selected row inside the model. The delete
            // item also needs a first-slot range larger than one: size 2 enables it, size 1 does
            // not.
            if (selectedCount == 1 && selectedRow < this.rows.getRowCount())
            {
                Record record = new Record(this.rows, selectedRow);
                this.owner.splitItem.setEnabled(RouteSelector.hasRangeAbove(record, 0));
                RangeModel rangeModel = (RangeModel)record.get(PropertyKeys.FIRST_SLOT);
                // Both handlers receive the selected row's range whether or not their items end up
                // enabled.
                this.owner.splitActionHandler.setRange(rangeModel.getRange());
                this.owner.deleteActionHandler.setRange(rangeModel.getRange());
                this.owner.deleteItem.setEnabled(deletable && rangeModel.getRange().getSize() > 1);
            }
            else
            {
                this.owner.deleteItem.setEnabled(false);
                this.owner.splitItem.setEnabled(false);
            }

            // Join depends on every row index, not on the selection.
            this.owner.joinButton.setEnabled(LinkGroupMerger.hasGroups(this.rows, CircuitBundlePanel.getAllRowIndices(this.owner)));
            // Up needs one selected row that is flagged, with a flagged row above, and neither row
            // linked; down mirrors this with the row below. For example, row 4 selected with rows
            // 3 and 4 flagged and no aux link enables up.
            this.owner.upButton.setEnabled(selectedCount == 1 && flaggedAbove && flagged && !linked && !linkedAbove);
            this.owner.downButton.setEnabled(selectedCount == 1 && flaggedBelow && flagged && !linked && !linkedBelow);
            this.owner.deleteButton.setEnabled(deletable);
            // Setting pendingSelection to null before editing keeps later runs from starting the
            // edit again.
            if (this.owner.pendingSelection != null)
            {
                JTable editTable = this.owner.table.getTable();

                // start editing the row whose range was requested
                for (int row = 0; row < editTable.getRowCount(); row++)
                {
                    // Column 1 is read as a RangeModel, and a row matches when its range equals
                    // the pending one.
                    RangeModel value = (RangeModel)editTable.getValueAt(row, 1);
                    if (this.owner.pendingSelection.equals(value.getRange()))
                    {
                        CircuitBundlePanel.setPendingSelection(this.owner, null);
                        editTable.setEditingColumn(1);
                        editTable.setEditingRow(row);
                        editTable.setCellSelectionEnabled(true);
                        editTable.changeSelection(row, 1, false, false);
                        editTable.addFocusListener(new FocusRowSelector(this, editTable, row));
                        editTable.requestFocusInWindow();
                        // Returns after the first match, so later rows are not searched.
                        return;
                    }
                }
            }

        }
        else
        {
            this.owner.splitItem.setEnabled(false);
            this.owner.joinButton.setEnabled(false);
            this.owner.upButton.setEnabled(false);
            this.owner.deleteButton.setEnabled(false);
            this.owner.downButton.setEnabled(false);
            this.owner.deleteItem.setEnabled(false);
        }
    }

    private boolean isLinkedAt(int row)
    {
        // When isSelectedSourceNonEditable is true every row counts as linked, which blocks up, down and deletion.
        if (CircuitBundlePanel.isSelectedSourceNonEditable(this.owner))
        {
            return true;
        }
        else if (row >= 0 && row < this.rows.getRowCount())
        {
            // Otherwise a row counts as linked when CircuitConfigPanel.isAuxSelection accepts its
            // remote connectable.
            CircuitConnectable connectable = ((ConnectionPort)this.rows.getValue(row, PropertyKeys.REMOTE_CONNECTABLE)).getConnectable();
            return CircuitConfigPanel.isAuxSelection(connectable);
        }
        else
        {
            // Out-of-range rows, such as -1 above the first row, are not linked.
            return false;
        }
    }

    private boolean isFlaggedAt(int row)
    {
        // A row is flagged when its VALID_SLOT set is empty; out-of-range rows are never flagged.
        return row >= 0 && row < this.rows.getRowCount() ? ((VcSet)this.rows.getValue(row, PropertyKeys.VALID_SLOT)).isEmpty() : false;
    }

    // synthetic accessor
    SelectionButtonUpdater(final CircuitBundlePanel owner)
    {
        this(owner, (byte)0);
    }
}

/*
 * Wraps a table panel with a row of buttons: optional extra buttons, Select all, and Fill
 * selection. Selection is limited to one contiguous interval, and a selection listener keeps Fill
 * selection enabled only while more than one row is selected. The static fillSelection copies the
 * first selected row's values into the editable cells of later rows. getComponent returns the
 * panel that holds the table above the buttons.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import wmt.common.gui.utilities.Icons;

public final class TableSelectionPanel {
    final ColumnTablePanel table;
    private final Layout buttonRegistry = new Layout();
    final TableModel tableModel;
    final ListSelectionModel selectionModel;
    private final ContainerPanel buttonPanel = new ContainerPanel(new BorderLayout());

    public TableSelectionPanel(ColumnTablePanel tables,
            ButtonPanel extraButtons) {
        table = tables;
        tableModel = table.getTable().getModel();
        selectionModel = table.getTable().getSelectionModel();
        // A single interval ensures that every row between the minimum and maximum selected index
        // is selected, which fillSelection relies on.
        selectionModel.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        ContainerPanel buttons = new ContainerPanel(new FlowLayout());

        // Extra buttons, when given, come first in the flow row, before Select all.
        if (extraButtons != null) {
            buttons.add(extraButtons.getComponent());
        }

        JButton selectAllButton = new JButton(Localizer.getString("SELECT_ALL"));
        selectAllButton.setName("selectAll");
        // The Layout registry ties each button to a key code, A here and S for Fill selection.
        buttonRegistry.registerButton(selectAllButton, KeyEvent.VK_A);
        selectAllButton.setToolTipText(Localizer.getString("SELECT_ALL_TOOLTIP"));
        selectAllButton.addActionListener(new SelectAllListener(this));
        buttons.add(selectAllButton);

        JButton removeButton = new JButton(Localizer.getString("FILL_SELECTION"));
        removeButton.setName("fillSelection");
        removeButton.setIcon(Icons.FILL_SELECTION.getIcon(this,
                false));
        buttonRegistry.registerButton(removeButton, KeyEvent.VK_S);
        removeButton
                .setToolTipText(Localizer.getString("FILL_SELECTION_TOOLTIP"));
        removeButton.addActionListener(new RemoveRowsListener(this));
        // The listener updates the Fill selection button each time the selection changes.
        selectionModel.addListSelectionListener(new SelectionButtonListener(
                this, removeButton));
        // Sets the starting state: with nothing selected, both indices are -1 and equal, so the
        // button starts disabled.
        updateButtonState(removeButton);
        buttons.add(removeButton);

        buttonPanel.add(tables.getComponent(), BorderLayout.CENTER);
        buttonPanel.add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Enabled only when the selection spans rows: rows 2 to 5 enable it, while row 3 alone gives 3
     * == 3 and disables it.
     */
    final void updateButtonState(JButton removeButton) {
        buttonPanel.setComponentEnabled(removeButton, selectionModel
                .getMinSelectionIndex() != selectionModel.getMaxSelectionIndex());
    }

    public final JComponent getComponent() {
        return buttonPanel;
    }

    /**
     * Copies the values of the first selected row into the editable cells of
     * the rows after {@code first} up to and including {@code last}.
     */
    static void fillSelection(TableSelectionPanel panel, int first, int last) {
        // The source row is always the minimum selected index, whatever first is. With first 2 and
        // last 5, rows 3, 4 and 5 take row 2's values column by column.
        for (int column = 0; column < panel.tableModel.getColumnCount(); column++) {
            Object value = panel.tableModel.getValueAt(panel.selectionModel.getMinSelectionIndex(), column);
            for (int row = first + 1; row <= last; row++) {
                // Cells the model reports as non-editable keep their values.
                if (panel.tableModel.isCellEditable(row, column)) {
                    panel.tableModel.setValueAt(value, row, column);
                }
            }
        }
    }
}

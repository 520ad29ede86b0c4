/*
 * Panel that edits an indexed value holder through a headerless table with a title, single-row
 * selection and Add and Remove buttons. setModel hands the holder to the table model and binds a
 * controls updater, and updateControls then keeps the selection, button states, highlighting and
 * table contents in step with the holder. The controls start disabled. removeSelectedRow and
 * updateControls are static helpers that act on a given panel and read its model, so setModel must
 * have been called first.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class TableEditorPanel implements ComponentSource2
{
    final JButton addButton;
    final JTable table;
    final JButton removeButton;
    final EditableTableModel tableModel;
    ContainerPanel buttonPanel;
    private final JLabel titleLabel;
    final UserChangePanel tableWrapper;
    private final ContainerPanel panel;
    // The value holder that provides the rows shown in the table
    IndexedValueHolder model;
    private Binder2 handlers;
    /**
     * Cached Object class, used as the key for the table's default renderer and editor.
     */
    private static transient Class objectClass;

    public TableEditorPanel(final Object identityObj, final String label, final String toolTipText)
    {
        super();
        this.table = new JTable();
        this.tableWrapper = new UserChangePanel(this.table);
		this.addButton = new JButton("Add");
		this.removeButton = new JButton("Remove");
		this.panel = new ContainerPanel(new BorderLayout(6, 6));
        this.tableModel = new EditableTableModel();
        this.titleLabel = new JLabel();
        this.handlers = new Binder2();
        this.table.setModel(this.tableModel);
        // Without the header only the rows show, beneath the title label.
        this.table.setTableHeader(null);
        final ListSelectionModel selectionModel;
        (selectionModel = this.table.getSelectionModel()).setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Only one row can be selected at a time, and the listener is notified of each selection
        // change.
        selectionModel.addListSelectionListener(new EditorSelectionListener(this));
		final JTable table = this.table;
		Class objectClass = TableEditorPanel.objectClass;
		if (objectClass == null)
			objectClass = (TableEditorPanel.objectClass = new Object[0].getClass().getComponentType());
		// Registering under Object makes this the renderer for any column whose class has no more
		// specific default.
		table.setDefaultRenderer(objectClass, new EnabledCellRenderer(this));
        this.setCellEditor(new Editor());
        this.table.setName("list");
        this.addButton.setName("addButton");
		// The add action receives the identity object passed to this constructor.
		this.addButton.addActionListener(
			new AddAndSelectAction(this, identityObj));
        this.removeButton.setName("removeButton");
		this.removeButton.addActionListener(new ReloadAlarmAction(this));
        // Aligns the buttons to the right.
        this.buttonPanel = new ContainerPanel(new FlowLayout(FlowLayout.RIGHT));
        this.buttonPanel.add(this.addButton);
        this.buttonPanel.add(this.removeButton);
        this.table.setBorder(BorderFactory.createEtchedBorder(PortalLookAndFeel.getColor("SecondaryFour"), PortalLookAndFeel.getColor("SecondaryOne")));
        this.titleLabel.setText(label);
        this.panel.setToolTipText(toolTipText);
        this.panel.add(this.titleLabel, "North");
        this.panel.add(this.tableWrapper.getPanel(), "Center");
        this.panel.add(this.buttonPanel, "South");
        // The controls start disabled, and updateControls enables them once the model has output.
        this.setButtonsEnabled(false);
    }

    // Registers the add and remove buttons with the given layout
    public final void addControls(final Layout layout)
    {
        layout.addComponent(this.addButton, -1);
        layout.addComponent(this.removeButton, -1);
    }

    // Helper method to stop editor
    final void stopEditing()
    {
        if (this.table.isEditing())
        {
            // Stopping an active edit ends it before the rows change, so the editor does not stay
            // attached to a row that has moved or gone.
            this.table.getCellEditor().stopCellEditing();
        }
    }

    // Selects the first row when nothing is selected
    final void ensureSelection()
    {
        // An existing selection is kept. Only an empty selection on a non-empty table is set to
        // row 0, and an empty table stays unselected.
        if (!this.table.getSelectionModel().isSelectionEmpty())
        {
            return;
        }
        if (this.tableModel.getRowCount() > 0)
        {
            this.table.getSelectionModel().setSelectionInterval(0, 0);
        }
    }

    public final JComponent getComponent()
    {
        return this.panel;
    }

    public final void setModel(final IndexedValueHolder h)
    {
        // The holder is stored in the field before the table model receives it, so code that later
        // reads the model field sees the new holder.
        this.tableModel.setHolder(this.model = h);
        // The binder ties this holder to the panel with an updater that refreshes the controls.
        this.handlers.bind(h, this.panel, new EditorControlsUpdater(this));
    }

    final void setButtonsEnabled(final boolean enabled)
    {
        this.panel.setChildEnabled(this.tableWrapper.getPanel(), enabled);
        this.panel.setChildEnabled(this.buttonPanel, enabled);
        // The table is opaque only while enabled, so a disabled table lets its parent's background
        // show through.
        this.table.setOpaque(enabled);
    }

    public final void setCellEditor(final TableCellEditor tableCellEditor)
    {
		final JTable table = this.table;
		Class objectClass = TableEditorPanel.objectClass;
		if (objectClass == null)
			objectClass = (TableEditorPanel.objectClass = new Object[0].getClass().getComponentType());
		// This replaces the default editor for Object columns, which is how the constructor
		// installs its Editor.
		table.setDefaultEditor(objectClass, tableCellEditor);
    }

    public final void setEnabled(final boolean enabled)
    {
        this.panel.setEnabled(enabled);
    }

    // Removes the selected row and selects the nearest remaining one
    static void removeSelectedRow(final TableEditorPanel editorPanel)
    {
        editorPanel.stopEditing();
        // The lowest selected index, which is -1 when nothing is selected, is passed to the
        // model's setIndex.
        final int minSelectionIndex = editorPanel.table.getSelectionModel().getMinSelectionIndex();
        editorPanel.model.setIndex(minSelectionIndex);
        final int rowCount;
        // The selection then stays on the same row, or moves to the last row if that row is now
        // out of range. For example, with row 4 selected and 4 rows remaining, row 3 is selected.
        if ((rowCount = editorPanel.table.getModel().getRowCount()) > 0)
        {
            final int min = Math.min(minSelectionIndex, rowCount - 1);
            editorPanel.table.getSelectionModel().setSelectionInterval(min, min);
            return;
        }
        // An empty table gets its selection cleared.
        editorPanel.table.getSelectionModel().clearSelection();
    }

    // Updates selection and button states from the model
    static void updateControls(final TableEditorPanel editorPanel)
    {
        editorPanel.ensureSelection();
        // Add is enabled only when the model has output and its size is below its index value. For
        // example, size 3 with index 5 enables it, while size 5 with index 5 does not.
        editorPanel.buttonPanel.setChildEnabled(editorPanel.addButton, editorPanel.model.hasOutput() && editorPanel.model.getSize() < editorPanel.model.getIndex());
        // Remove needs output and at least one row.
        editorPanel.buttonPanel.setChildEnabled(editorPanel.removeButton, editorPanel.model.hasOutput() && editorPanel.model.getSize() > 0);
        // The whole table and button area is then enabled or disabled according to whether the
        // model has output.
        editorPanel.setButtonsEnabled(editorPanel.model.hasOutput());
        // The wrapper is highlighted while the model reports itself as local.
        editorPanel.tableWrapper.setHighlighted(editorPanel.model.isLocal());
        // The table model refreshes last, after the selection and enabled states are set.
        editorPanel.tableModel.refresh();
    }
}

package unnamed;

import java.awt.BorderLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/**
 * A scrolled table whose model and selection model are handed in; keeps the selected row in view
 * and can mirror its column moves onto another TableOwner.
 */
public final class TableOwner extends JPanel
{
    final JTable table = new JTable();
    /** Set while a column move is mirrored, so the mirrored move does not come back. */
    boolean syncing;
    private TableModel model;
    private ListSelectionModel selection;

    public TableOwner()
    {
        super(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public final void setModels(TableModel model, ListSelectionModel selection)
    {
        if (this.model != null) this.model.removeTableModelListener(tableUpdater);
        if (this.selection != null) this.selection.removeListSelectionListener(selectionUpdater);
        this.model = model;
        this.selection = selection;
        table.setModel(model);
        table.setSelectionModel(selection);
        model.addTableModelListener(tableUpdater);
        selection.addListSelectionListener(selectionUpdater);
    }

    public final void setData(TableModel model, ListSelectionModel selection)
    {
        setModels(model, selection);
    }

    /** Column moves made on either table are made on the other too. */
    public final void setSource(TableOwner other)
    {
        table.getColumnModel().addColumnModelListener(new ColumnMoveListener(this, other));
        other.table.getColumnModel().addColumnModelListener(new ColumnMoveListener(other, this));
    }

    final void onSelectionChanged()
    {
        int row = table.getSelectedRow();
        if (row >= 0) {
            javax.swing.SwingUtilities.invokeLater(new ScrollToRowTask(this, table, table.getCellRect(row, 0, true)));
        }
    }

    final void onTableChanged()
    {
        onSelectionChanged();
    }

    private final SelectionUpdater selectionUpdater = new SelectionUpdater(this);
    private final TableModelUpdater tableUpdater = new TableModelUpdater(this);
}

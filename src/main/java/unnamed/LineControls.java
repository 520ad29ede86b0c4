package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/** The tributary lines table: the rows of a view, each column edited as the marker the view gives it says. */
final class LineControls {
    private final ConfigTable table = new ConfigTable(true);
    private final JScrollPane scroll = new JScrollPane(table);
    private final TableBinder binder = new TableBinder();

    LineControls(JLabel title) {
        title.setLabelFor(table);
        table.setName("TributaryLineTable");
        table.getTableHeader().setReorderingAllowed(false);
    }

    final JComponent getComponent() {
        return scroll;
    }

    final void setEnabled(boolean enabled) {
        table.setEnabled(enabled);
        scroll.setEnabled(enabled);
    }

    /** Whether the table already shows these rows. */
    final boolean matches(TableModel rows) {
        return table.getModel() == rows;
    }

    final void setModel(SlotSource columns, ListSelectionModel selection, TableModel rows, Object view) {
        table.setModel(rows);
        table.setSelectionModel(selection);
        binder.bind(columns, table);
    }

    final void refresh() {
        table.packColumns(0, 40, 4, true);
        table.repaint();
    }

    /** Lets go of the view's rows. */
    final void dispose() {
        table.setModel(new DefaultTableModel());
    }
}

package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import wmt.common.components.ModuleView;
import wmt.common.framework.AttributedEvent;
import wmt.common.gui.utilities.GridConstraints;

/**
 * The view of a module's line table (ServiceModule): the table, and the controls of the selected
 * line beside it, shown while the module is valid.
 */
final class TableMonitor extends JPanel {
    private final ConfigTable table = new ConfigTable(true);
    private final TableBinder binder = new TableBinder();
    private final JPanel controls = new ContainerPanel(new BorderLayout());
    private ModuleView module;

    TableMonitor() {
        table.setPreferredScrollableViewportSize(new Dimension(100, 100));
        table.getTableHeader().setReorderingAllowed(false);
        JLabel label = new JLabel("Select a line to view controls:");
        label.setDisplayedMnemonic('S');
        label.setLabelFor(table);
        setLayout(new ColumnLayout());
        add(label, new GridConstraints(0, 0).anchorWest().build());
        add(new JScrollPane(table), new GridConstraints(0, 1).fillBoth().insets(new Insets(6, 0, 0, 0)).build());
        add(new JLabel("Controls for the selected line:"), new GridConstraints(1, 0).anchorWest().insets(new Insets(0, 18, 0, 0)).build());
        add(controls, new GridConstraints(1, 1).fillBoth().insets(new Insets(6, 18, 0, 0)).build());
    }

    void setModule(ModuleView module) {
        this.module = module;
    }

    void update(AttributedEvent event) {
        setVisible(module.isModelValid());
        if (!module.isModelValid())
            return;
        if (table.getModel() != module.getTableModel()) {
            table.setModel(module.getTableModel());
            binder.bind(module, table);
            table.packColumns(0, 0, 0, true);
        }
        if (table.getSelectionModel() != module.getSelectionModel())
            table.setSelectionModel(module.getSelectionModel());
        controls.removeAll();
        controls.add(module.getRootComponent(), BorderLayout.CENTER);
        controls.revalidate();
        controls.repaint();
    }
}

/*
 * Builds a panel with two tabs, Line Interface and Bus Ports. Each tab holds a table and a holder
 * that shows the controls supplied by a ModuleView. setModels stores the line and bus views. For
 * an event from either view, if that view is valid, onModelEvent installs its table model and
 * selection model into the matching table and puts its root component into the holder. A validity
 * group collects the visible parts, so their enabled state can follow the line view's validity and
 * setEnabled can show or hide them.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import wmt.common.gui.utilities.GridConstraints;

public final class TributaryPanel extends JPanel
{
    /**
     * Both are null until setModels runs, and nothing later checks them for null; onModelEvent
     * reads linePort on every event.
     */
    private wmt.common.components.ModuleView linePort = null;
    private wmt.common.components.ModuleView busPort = null;

    /**
     * Its enabled state always follows the line view's validity, even for events from the bus
     * view.
     */
    private final ValidityGroup validator = new ValidityGroup();

    private final ConfigTable lineTable =
            new ConfigTable(true);
    private final JScrollPane lineTableScroll =
            new JScrollPane();

    private final ConfigTable busTable =
            new ConfigTable(true);
    private final JScrollPane busTableScroll =
            new JScrollPane();

    /**
     * One binder links each view to its table whenever that table gets a new table model.
     */
    private final TableBinder tableBinder =
            new TableBinder();

    private final JLabel lineLabel = new JLabel();
    private final JLabel lineControlsLabel = new JLabel();
    private final JLabel busLabel = new JLabel();
    private final JLabel busControlsLabel = new JLabel();
    private final JPanel linePanel = new JPanel();
    private final JPanel busPanel = new JPanel();
    private final JPanel lineControlsHolder = new ContainerPanel(new BorderLayout());
    private final JPanel busControlsHolder = new ContainerPanel(new BorderLayout());

    public TributaryPanel()
    {
        // Kept only in a local variable; besides the component tree, the validity group is the
        // only holder of a reference to it.
        JTabbedPane tabbed = new JTabbedPane();
        validator.add(tabbed);

        validator.add(lineTable);
        validator.add(lineTableScroll);
        validator.add(busTable);
        validator.add(busTableScroll);
        validator.add(busControlsHolder);
        validator.add(lineControlsHolder);
        validator.add(lineLabel);
        validator.add(lineControlsLabel);
        validator.add(busLabel);
        validator.add(busControlsLabel);

        // Starts disabled until an event reports a valid line view.
        validator.setEnabled(false);

        // Tributary line table
        // Set the preferred viewport size
        lineTable.setPreferredScrollableViewportSize(new Dimension(100, 100));

        // Do not allow columns to be reordered
        lineTable.getTableHeader().setReorderingAllowed(false);
        lineTable.setName("TributaryTable");

        // Setup the scroll pane
        lineTableScroll.getViewport().add(lineTable);

        // Panel for selected line controls
        lineLabel.setText("Select a tributary line to view controls:");
        lineLabel.setDisplayedMnemonic('S');
        // Alt+S moves focus to the line table.
        lineLabel.setLabelFor(lineTable);
        lineLabel.setName("TributaryLineConfigLabel");

        lineControlsLabel.setText("Controls for the selected line:");

        linePanel.setLayout(new ColumnLayout());
        // lineControlsHolder starts empty and is refilled by showComponents each time a valid line
        // event arrives.
        linePanel.add(lineControlsHolder, new GridConstraints(
                0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 6, 0), 0, 0));

        linePanel.add(new EmptyPanel(), new GridConstraints(
                1, 3, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // Tributary bus table

        // Set the preferred viewport size
        busTable.setPreferredScrollableViewportSize(new Dimension(100, 100));

        // Do not allow columns to be reordered
        busTable.getTableHeader().setReorderingAllowed(false);
        busTable.setName("BusTributaryTable");

        // Setup the scroll pane
        busTableScroll.getViewport().add(busTable);

        // Panel for selected port controls
        busLabel.setText("Select a bus port to view controls:");
        busLabel.setDisplayedMnemonic('S');
        // Alt+S also targets busTable; the two labels sit on different tabs.
        busLabel.setLabelFor(busTable);
        busLabel.setName("BusTributaryLineConfigLabel");

        busControlsLabel.setText("Controls for the selected port:");

        busPanel.setLayout(new ColumnLayout());
        // busControlsHolder is refilled by showComponents for each valid bus event.
        busPanel.add(busControlsHolder, new GridConstraints(
                0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 6, 0), 0, 0));

        busPanel.add(new EmptyPanel(), new GridConstraints(
                1, 3, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // LAYOUT LINE
        JPanel linePage = new JPanel();
        linePage.setLayout(new ColumnLayout());
        linePage.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

        linePage.add(lineLabel, new GridConstraints(
                0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        linePage.add(lineTableScroll, new GridConstraints(
                0, 1, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(6, 0, 0, 0), 0, 0));

        linePage.add(lineControlsLabel, new GridConstraints(
                1, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 18, 0, 0), 0, 0));

        linePage.add(linePanel, new GridConstraints(
                1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(6, 18, 0, 0), 0, 0));

        // LAYOUT BUS
        JPanel busPage = new JPanel();
        busPage.setLayout(new ColumnLayout());
        busPage.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

        busPage.add(busLabel, new GridConstraints(
                0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        busPage.add(busTableScroll, new GridConstraints(
                0, 1, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(6, 0, 0, 0), 0, 0));

        busPage.add(busControlsLabel, new GridConstraints(
                1, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 18, 0, 0), 0, 0));

        busPage.add(busPanel, new GridConstraints(
                1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(6, 18, 0, 0), 0, 0));

        // Add pages to tabbed pane
        tabbed.add(linePage, "Line Interface");
        // Mnemonic indexes follow the order in which the tabs were added: Alt+L selects tab 0
        // (Line Interface), Alt+B tab 1 (Bus Ports).
        tabbed.setMnemonicAt(0, KeyEvent.VK_L);

        tabbed.add(busPage, "Bus Ports");
        tabbed.setMnemonicAt(1, KeyEvent.VK_B);
        tabbed.setName("TributaryTabbedPane");

        // Add all to main panel
        this.setLayout(new ColumnLayout());
        // The tabbed pane is the panel's only child.
        this.add(tabbed, new GridConstraints(
                0, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }

    public final void setModels(wmt.common.components.ModuleView line,
                                wmt.common.components.ModuleView bus)
    {
        linePort = line;
        busPort = bus;
    }

    public final void onModelEvent(wmt.common.framework.AttributedEvent evt)
    {
        Object source = evt.getSource();
        // Runs for every event, from either view, and looks only at the line view's validity.
        validator.setEnabled(linePort.isModelValid());

        if (source == linePort)
        {
            // An event from a view that isn't valid changes nothing except the group's enabled
            // state.
            if (linePort.isModelValid())
            {
                // A reference comparison: the table model is replaced, bound and its columns
                // packed only when the view hands out a different table model, not on every event.
                if (lineTable.getModel() != linePort.getTableModel())
                {
                    // Link the model to the table
                    lineTable.setModel(linePort.getTableModel());

                    // Binding happens once for each new table model, together with the setModel
                    // call above.
                    tableBinder.bind(linePort, lineTable);

                    lineTable.packColumn(0, true);
                    lineTable.packColumns(0, 0, 0, true);
                }

                // Because the table and the view share one selection model, rows selected in the
                // table are the view's selection, with no copying.
                if (lineTable.getSelectionModel() != linePort.getSelectionModel())
                {
                    lineTable.setSelectionModel(linePort.getSelectionModel());
                }

                // The holder is refilled on every valid event, even when both models were
                // unchanged.
                showComponents(lineControlsHolder, linePort);
            }
        }
        else if (source == busPort)
        {
            // The same steps as the line branch, applied to the bus table and its holder.
            if (busPort.isModelValid())
            {
                if (busTable.getModel() != busPort.getTableModel())
                {
                    busTable.setModel(busPort.getTableModel());

                    tableBinder.bind(busPort, busTable);

                    busTable.packColumn(0, true);
                    busTable.packColumns(0, 0, 0, true);
                }

                if (busTable.getSelectionModel() != busPort.getSelectionModel())
                {
                    busTable.setSelectionModel(busPort.getSelectionModel());
                }

                showComponents(busControlsHolder, busPort);
            }
        }
    }

    private static void showComponents(JPanel holder, wmt.common.components.ModuleView view)
    {
        holder.invalidate();

        // Removing first leaves only the current root component; the holder uses BorderLayout, so
        // CENTER gives it the whole holder.
        holder.removeAll();
        holder.add(view.getRootComponent(), BorderLayout.CENTER);

        holder.repaint();
        // revalidate lays the holder out again after its child changed, and invalidate above marks
        // it as needing that.
        holder.revalidate();
    }

    public final void setEnabled(boolean enabled)
    {
        // Overrides JPanel.setEnabled: the flag sets the group's visibility, and the panel's own
        // enabled state is left unchanged.
        validator.setVisible(enabled);
    }
}

/*
 * Shows the terminal's network interfaces in a table bound to an InterfaceSettings model, with an
 * OSPF panel and the model's own routing component below it. onEventB reads the interfaces and
 * topology overview models from the context, keeps the first and gives the second to the OSPF
 * panel, then passes the context to handleEvent. handleChange refreshes the OSPF panel and enables
 * the label and table only while the model is valid. It swaps in the model's table model and
 * routing panel whenever they differ from those shown.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import wmt.common.components.InterfaceSettings;
import wmt.common.components.OspfConfigPanel;
import wmt.common.components.TopologyOverviewPanel;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;

/**
 * The terminal's network interfaces: a table of their address, subnet mask, OSPF and RIP
 * settings, with the routing choices below it.
 */
public final class NetworkingPanel extends AbstractPanel {
    /**
     * Keys of the two models the panel asks for in createItems and reads back in onEventB.
     */
    private static final ModelIdentifier interfacesKey = new ModelIdentifier(ComponentKind.NETWORK_INTERFACES, ColorKey.DEFAULT);
    private static final ModelIdentifier overviewKey = new ModelIdentifier(ComponentKind.TOPOLOGY_OVERVIEW, ColorKey.DEFAULT);

    /**
     * Null until onEventB runs; handleChange calls methods on it, so it must not run before then.
     */
    private InterfaceSettings model;
    private final ValidityGroup validityGroup = new ValidityGroup();
    private final JTable table = new JTable();
    private final TableBinder tableBinder = new TableBinder();
    /**
     * The routing component now in the south panel's centre, kept so it can be removed when the
     * model offers another.
     */
    private Component choices;
    private final OspfConfigPanel ospfPanel = new OspfConfigPanel();
    private final JPanel south = new JPanel(new BorderLayout(6, 6));

    public NetworkingPanel() {
        JLabel label = new JLabel("Interfaces:");
        label.setDisplayedMnemonic('I');
        label.setLabelFor(table);
        table.setName("InterfaceTable");
        table.getTableHeader().setReorderingAllowed(false);
        table.setPreferredScrollableViewportSize(new Dimension(560, 100));
        setLayout(new BorderLayout(6, 6));
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        add(label, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        south.add(ospfPanel, BorderLayout.EAST);
        add(south, BorderLayout.SOUTH);
        validityGroup.add(label);
        validityGroup.add(table);
        // The label and table stay disabled until a valid model arrives.
        validityGroup.setEnabled(false);
    }

    protected ModelIdentifier[] createItems() {
        return new ModelIdentifier[] {interfacesKey, overviewKey};
    }

    public void onEventB(Context models) {
        InterfaceSettings interfaces = (InterfaceSettings) models.getModel(interfacesKey);
        Preconditions.checkNoNulls(interfaces);
        model = interfaces;
        ospfPanel.setModel((TopologyOverviewPanel) models.getModel(overviewKey));
        handleEvent(models);
    }

    public void handleChange(ValidatableModel source, AttributedEvent event) {
        ospfPanel.refresh();
        validityGroup.setEnabled(model.isModelValid());
        // Nothing below is taken from an invalid model.
        if (!model.isModelValid())
            return;
        // Identity check, so the selection model and column binding are replaced only when the
        // model hands out a different table model.
        if (table.getModel() != model.getTableModel()) {
            table.setModel(model.getTableModel());
            table.setSelectionModel(model.getSelectionModel());
            // The columns' editors are the markers the model gave them.
            final DynamicTableModel columns = (DynamicTableModel) model.getTableModel();
            tableBinder.bind(new SlotSource() {
                public boolean isActive(int column) {
                    // Row 0's editability stands for the whole column.
                    return columns.isCellEditable(0, column);
                }

                public Marker getSlot(int column) {
                    return columns.getColumnRenderer(column);
                }
            }, table);
        }
        // The old component is removed before the new one is added, then revalidate lays out the
        // panel again.
        if (choices != model.getPanel()) {
            if (choices != null)
                south.remove(choices);
            choices = model.getPanel();
            south.add(choices, BorderLayout.CENTER);
            revalidate();
        }
    }

    public void onReset() {
        validityGroup.resetAll();
        super.onReset();
    }

    protected void updateCursor(boolean active) {
        super.updateCursor(active);
        // The label and table are shown only while the panel is active.
        validityGroup.setVisible(active);
    }
}

/*
 * Builds a fixed layout in the constructor and fills it in as events arrive. onEventB takes the
 * loopback model from the context under the single key that createItems declares. It swaps the
 * model's three views into their holders only when a different model instance arrives, then passes
 * the context on to handleEvent. handleChange then follows the model's validity. While the model
 * is invalid, the grouped controls stay disabled and the table keeps whatever it showed before.
 * Once the model is valid, the table takes on the model's table model and selection model.
 * updateCursor shows or hides the grouped controls along with the panel's activity.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The Circuit Loopbacks screen: the circuit loopback model's search filter, its table of circuits,
 * the status of the selected circuit and its loopback controls (CircuitLoopbackPanel's views).
 */
public final class CircuitLoopbacksPanel extends AbstractPanel {
    /**
     * This is the one model the panel asks for, and onEventB reads the loopback model from the
     * context under this same key.
     */
    private static final ModelIdentifier loopbackKey = new ModelIdentifier(ComponentKind.CONNECTED_VALUE, ColorKey.DEFAULT);

    /**
     * Everything except the status holder is enabled and shown together through this group, so the
     * status view stays as it is when the model turns invalid or the panel goes inactive.
     */
    private final ValidityGroup validityGroup = new ValidityGroup();
    private final ConfigTable circuitTable = new ConfigTable(true);
    private final JScrollPane tableScroll = new JScrollPane(circuitTable);
    private final TableBinder tableBinder = new TableBinder();
    private final JLabel tableLabel = new JLabel("Select a circuit to loop back:");
    private final ContainerPanel filterHolder = new ContainerPanel(new BorderLayout());
    private final ContainerPanel statusHolder = new ContainerPanel(new BorderLayout());
    private final ContainerPanel controlsHolder = new ContainerPanel(new BorderLayout());
    private UnitProtectionView model;

    public CircuitLoopbacksPanel() {
        circuitTable.setPreferredScrollableViewportSize(new Dimension(400, 150));
        circuitTable.getTableHeader().setReorderingAllowed(false);
        circuitTable.setName("CircuitLoopbackTable");
        tableLabel.setDisplayedMnemonic('S');
        tableLabel.setLabelFor(circuitTable);
        // A double click loops the selected circuit back: the model publishes it to the terminal.
        circuitTable.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent e) {
                if (e.getClickCount() == 2 && model != null)
                    model.refresh();
            }
        });
        validityGroup.add(circuitTable);
        validityGroup.add(tableScroll);
        validityGroup.add(tableLabel);
        validityGroup.add(filterHolder);
        validityGroup.add(controlsHolder);
        // The group stays disabled until handleChange first sees a valid model.
        validityGroup.setEnabled(false);

        setLayout(new ColumnLayout());
        PortalLookAndFeel.applyStyle(this);
        add(filterHolder, new GridConstraints(0, 0).fillHorizontal().insets(new Insets(0, 0, 12, 0)).build());
        add(tableLabel, new GridConstraints(0, 1).anchorWest().insets(new Insets(0, 0, 6, 0)).build());
        add(tableScroll, new GridConstraints(0, 2).fillBoth().build());
        add(statusHolder, new GridConstraints(0, 3).fillHorizontal().insets(new Insets(6, 0, 0, 0)).build());
        add(controlsHolder, new GridConstraints(0, 4).fillHorizontal().insets(new Insets(12, 0, 0, 0)).build());
        add(new EmptyPanel(), new GridConstraints(1, 5).fillBoth().build());
    }

    protected final ModelIdentifier[] createItems() {
        return new ModelIdentifier[] {loopbackKey};
    }

    public final void onEventB(Context context) {
        UnitProtectionView loopbacks = (UnitProtectionView) context.getModel(loopbackKey);
        Preconditions.checkNoNulls(loopbacks);
        // The views are swapped only for a new model instance, so repeated events for the same
        // model do not rebuild the holders.
        if (model != loopbacks) {
            model = loopbacks;
            show(filterHolder, model.getPrimaryView());
            show(statusHolder, model.getTypeView());
            show(controlsHolder, model.getSecondaryView());
        }
        handleEvent(context);
    }

    private static void show(ContainerPanel holder, java.awt.Component view) {
        holder.removeAll();
        holder.add(view, BorderLayout.CENTER);
    }

    public final void handleChange(ValidatableModel source, AttributedEvent event) {
        validityGroup.setEnabled(model.isModelValid());
        if (!model.isModelValid())
            return;
        // The binder is bound again only when the table model itself changes, not on every change
        // event.
        if (circuitTable.getModel() != model.getTableModel()) {
            circuitTable.setModel(model.getTableModel());
            tableBinder.bind(model, circuitTable);
        }
        // Sharing the model's selection model lets the model see which circuit row is selected.
        if (circuitTable.getSelectionModel() != model.getSelectionModel())
            circuitTable.setSelectionModel(model.getSelectionModel());
        circuitTable.packColumns(0, 0, 0, true);
    }

    protected final void updateCursor(boolean active) {
        super.updateCursor(active);
        validityGroup.setVisible(active);
    }
}

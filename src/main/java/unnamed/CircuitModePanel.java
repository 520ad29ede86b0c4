/*
 * Builds the circuit-mode Swing panel: a titled "Mode" section holding a simple/advanced radio
 * switch, above a column container that stacks a circuit configuration panel and a TDM tributary
 * panel. The switch is configured from the negated main allocation value and the dual-source value
 * for the same scope. Both sub-panels start hidden. Changes to either row accessor reach a
 * DeferredNotifier that holds this panel, while the Mode section's visibility follows the terminal
 * model of the scope.
 */
package unnamed;

import javax.swing.JPanel;

import wmt.common.framework.PortDirection;
import wmt.common.gui.utilities.GridConstraints;

public final class CircuitModePanel implements PanelProvider {
    final TdmTributaryPanel tributaryPanel;
    final CircuitConfigPanel circuitPanel;
    private final RadioSelectionPanel modeSwitch = new RadioSelectionPanel();
    final Accessor primaryRow;
    final Accessor secondaryRow;
    private final JPanel contentPanel;
    private final JPanel modePanel;
    private final Binder2 layoutHelper = new Binder2();

    public CircuitModePanel(boolean licensed, Scope baseScope) {
        contentPanel = LayoutHelper.createPaddedPanel();
        tributaryPanel = new TdmTributaryPanel(licensed, baseScope);
        circuitPanel = new CircuitConfigPanel(baseScope, PortDirection.PRIMARY);
        // primaryRow wraps the main-allocation accessor in a NotFunction, so it carries the
        // negated value; the mode switch and the container binding both use it.
        primaryRow = new CompositeValue(PortAllocationModel.createMain(baseScope), new NotFunction());
        secondaryRow = PortAllocationModel.createLicenseSource(baseScope);
        modeSwitch.configure(primaryRow, PortAllocationModel.createDualSource(baseScope), "CIRCUIT_SIMPLE", "CIRCUIT_ADVANCED", "CIRCUIT_ADVANCED_TOOLTIP");
        // Runs before any layout, so neither sub-panel is visible until something later makes it
        // visible.
        hideSubPanels();
        Pair pair = LayoutHelper.createTitledPanel("Mode");
        // The titled pair gives an outer panel (_x), which is placed in contentPanel, and an inner
        // panel (_y), which receives the switch.
        modePanel = (JPanel)pair._x;
        ((JPanel)pair._y).add(modeSwitch.getComponent(), "West");
        VisibilityBinder modebinder = new VisibilityBinder();
        // The Mode section inside contentPanel is shown or hidden according to the terminal model
        // of baseScope.
        modebinder.bind(TerminalModel.forModule(baseScope), contentPanel, modePanel);
        contentPanel.add(modePanel, "North");
        JPanel container = new JPanel(new ColumnLayout());
        container.add(circuitPanel.getComponent(), (new GridConstraints(0, 0)).fillBoth().build());
        container.add(tributaryPanel.getComponent(), (new GridConstraints(1, 0)).fillBoth().build());
        contentPanel.add(container, "Center");
        // A change on either primaryRow or secondaryRow is handed, with the container, to a
        // DeferredNotifier that holds this panel.
        layoutHelper.bind(new ChangeNotifier[] {
                primaryRow, secondaryRow
            }, container, new DeferredNotifier(this));
    }

    final void hideSubPanels() {
        circuitPanel.getComponent().setVisible(false);
        tributaryPanel.getComponent().setVisible(false);
    }

    public JPanel getPanel() {
        return contentPanel;
    }
}

/*
 * Builds the MAC address table panel, which takes its data provider from the factory's session
 * info and its status entry from the module handed in.
 */
package wmt.common.app;

import portal.diagnostics.ethernet.EthernetPanel;
import unnamed.LockOutBootPanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;
import wmt.common.framework.ConfigurableComponent;

/** The MAC Address Table tab of an Ethernet module's system controls. */
final class MacTablePanelBuilder implements PanelBuilder {
    private final PanelFactory factory;

    MacTablePanelBuilder(PanelFactory factory) {
        this.factory = factory;
    }

    /**
     * Each call returns a new panel.
     */
    public PanelProvider build(ConfigurableComponent module) {
        return new EthernetPanel(factory.createSessionInfo().getProvider(), LockOutBootPanel.createStatusEntry(module));
    }
}

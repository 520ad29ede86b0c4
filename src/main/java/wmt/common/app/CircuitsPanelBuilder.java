package wmt.common.app;

import unnamed.CircuitModePanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;
import unnamed.Status;

import wmt.common.framework.ConfigurableComponent;

/**
 * Builds the Circuits screen of an active terminal: the mode box over the circuit and TDM tributary
 * panels, with the Licensed column unless the terminal is unlicensed (the Plug-ins page's TC_SET
 * notices send an active terminal's user here).
 */
final class CircuitsPanelBuilder implements PanelBuilder {
    private final PanelFactory factory;

    CircuitsPanelBuilder(PanelFactory factory) {
        this.factory = factory;
    }

    public PanelProvider build(ConfigurableComponent module) {
        return new CircuitModePanel(factory.device.getState() != Status.UNLICENSED, factory.createSessionInfo());
    }
}

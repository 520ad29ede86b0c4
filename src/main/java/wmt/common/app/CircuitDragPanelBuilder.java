package wmt.common.app;

import unnamed.CircuitModePanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;
import unnamed.Status;

import wmt.common.framework.ConfigurableComponent;

/**
 * Builds the Circuits screen of a terminal that is not active: the mode box over the circuit and
 * TDM tributary panels, with the Licensed column unless the terminal is unlicensed.
 */
final class CircuitDragPanelBuilder implements PanelBuilder {
    private final PanelFactory factory;

    CircuitDragPanelBuilder(PanelFactory factory) {
        this.factory = factory;
    }

    public PanelProvider build(ConfigurableComponent module) {
        return new CircuitModePanel(factory.device.getState() != Status.UNLICENSED, factory.createSessionInfo());
    }
}

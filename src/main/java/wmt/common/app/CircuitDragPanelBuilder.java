package wmt.common.app;

import unnamed.CircuitsConfigPanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;

import wmt.common.framework.ConfigurableComponent;

/**
 * Builds the Circuits screen of a terminal that is not active: the circuit, auxiliary and sync
 * circuit tabs, whose folders (ConfEditCircuits, ConfEditAuxCircuits) the CIRC_DRAG notice names.
 */
final class CircuitDragPanelBuilder implements PanelBuilder {
    private final PanelFactory factory;

    CircuitDragPanelBuilder(PanelFactory factory) {
        this.factory = factory;
    }

    public PanelProvider build(ConfigurableComponent module) {
        return new CircuitsConfigPanel(factory.createSessionInfo(), factory.resources);
    }
}

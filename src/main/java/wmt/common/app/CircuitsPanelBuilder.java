package wmt.common.app;

import unnamed.CircuitsConfigPanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;

import wmt.common.framework.ConfigurableComponent;

/**
 * Builds the Circuits screen of an active terminal: the circuit, auxiliary and sync circuit tabs.
 */
final class CircuitsPanelBuilder implements PanelBuilder {
    private final PanelFactory factory;

    CircuitsPanelBuilder(PanelFactory factory) {
        this.factory = factory;
    }

    public PanelProvider build(ConfigurableComponent module) {
        return new CircuitsConfigPanel(factory.createSessionInfo(), factory.resources);
    }
}

package wmt.common.app;

import unnamed.DetectedUnitsPanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;
import wmt.common.framework.ConfigurableComponent;

/** The terminal summary screen's content: the detected units of the whole session. */
final class TerminalSummaryPanelBuilder implements PanelBuilder {

    private final PanelFactory factory;

    TerminalSummaryPanelBuilder(PanelFactory factory) {
        this.factory = factory;
    }

    public PanelProvider build(ConfigurableComponent module) {
        return new DetectedUnitsPanel(factory.createSessionInfo());
    }
}

package wmt.common.app;

import unnamed.TimeSettingsPanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;

import wmt.common.framework.ConfigurableComponent;

/**
 * Builds the Time screen's panel (SNTP, time zone) for the session.
 */
final class TimePanelBuilder implements PanelBuilder {
    private final PanelFactory factory;

    TimePanelBuilder(PanelFactory factory) {
        this.factory = factory;
    }

    public PanelProvider build(ConfigurableComponent module) {
        return new TimeSettingsPanel(factory.createSessionInfo().getProvider());
    }
}

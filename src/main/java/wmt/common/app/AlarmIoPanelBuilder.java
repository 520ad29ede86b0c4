package wmt.common.app;

import unnamed.AlarmIoPanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;

import wmt.common.framework.ConfigurableComponent;

/**
 * Builds the Alarm I/O tab of the selected auxiliary module.
 */
final class AlarmIoPanelBuilder implements PanelBuilder {
    AlarmIoPanelBuilder(PanelFactory factory) {
        // The module the screen selects is handed to build.
    }

    public PanelProvider build(ConfigurableComponent module) {
        return new AlarmIoPanel(module.getScope().getProvider(), module.getScope().getScope());
    }
}

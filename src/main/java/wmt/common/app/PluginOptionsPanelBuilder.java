package wmt.common.app;

import unnamed.PluginListPanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;

import wmt.common.framework.ConfigurableComponent;

/**
 * Builds the plug-in options view (the loaded plug-ins) of the selected plug-in module.
 */
final class PluginOptionsPanelBuilder implements PanelBuilder {
    PluginOptionsPanelBuilder(PanelFactory factory) {
        // The module the screen selects is handed to build.
    }

    public PanelProvider build(ConfigurableComponent module) {
        return new PluginListPanel(module.getScope());
    }
}

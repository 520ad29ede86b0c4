package wmt.common.app;

import unnamed.PortPriorityPanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;

import wmt.common.framework.ConfigurableComponent;

/**
 * Builds the Priority Mapping tab of the selected Ethernet module.
 */
final class PriorityMappingPanelBuilder implements PanelBuilder {
    PriorityMappingPanelBuilder(PanelFactory factory) {
        // The module the screen selects is handed to build.
    }

    public PanelProvider build(ConfigurableComponent module) {
        return new PortPriorityPanel(module.getScope());
    }
}

package wmt.common.app;

import unnamed.ConstantValue;
import unnamed.LockOutBootPanel;
import unnamed.ModelEntry;
import unnamed.MonitorsPanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;
import wmt.common.framework.ConfigurableComponent;

/**
 * The performance of an Ethernet module: its monitors and statistics, read through the module's
 * own scope (the builder is given the device entry, not the factory).
 */
final class EthernetPerformancePanelBuilder implements PanelBuilder {

    EthernetPerformancePanelBuilder(ModelEntry device) {
    }

    public PanelProvider build(ConfigurableComponent module) {
        return new MonitorsPanel(module.getScope().getProvider(), new ConstantValue(LockOutBootPanel.createStatusEntry(module)));
    }
}

/*
 * Builds a module's performance summary from the provider of the factory's session info and the
 * module's status entry.
 */
package wmt.common.app;

import unnamed.ConstantValue;
import unnamed.LockOutBootPanel;
import unnamed.MonitorsPanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;
import wmt.common.framework.ConfigurableComponent;

/** The performance summary of a performance monitor module: its startable monitors and statistics. */
final class PerformanceSummaryPanelBuilder implements PanelBuilder {
    private final PanelFactory factory;

    PerformanceSummaryPanelBuilder(PanelFactory factory) {
        this.factory = factory;
    }

    /**
     * The status entry is read once for each build and wrapped in ConstantValue, so the panel
     * receives it as a fixed value.
     */
    public PanelProvider build(ConfigurableComponent module) {
        return new MonitorsPanel(factory.createSessionInfo().getProvider(), new ConstantValue(LockOutBootPanel.createStatusEntry(module)));
    }
}

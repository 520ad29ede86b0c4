package wmt.common.app;

import unnamed.DetailPanel;
import unnamed.LockOutBootPanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;
import wmt.common.framework.ConfigurableComponent;

/** The performance of a link, radio or line module: a status tab for each unit beside it. */
final class PerformancePanelBuilder implements PanelBuilder {
    private final PanelFactory factory;

    PerformancePanelBuilder(PanelFactory factory) {
        this.factory = factory;
    }

    public PanelProvider build(ConfigurableComponent module) {
        // The panel shows its module's siblings: a module chosen at the top (a link) shows its units.
        ConfigurableComponent unit = module.getParent() == null && module.getChildren().length > 0 ? module.getChildren()[0] : module;
        return new DetailPanel(factory.createSessionInfo().getProvider(), LockOutBootPanel.createStatusEntry(module), unit);
    }
}

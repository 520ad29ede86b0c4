package wmt.common.app;

import unnamed.LockOutBootPanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;
import unnamed.RacDiagnosticsView;
import wmt.common.framework.ConfigurableComponent;

/** The system controls of a line interface module: its diagnostics view (loopback, modulation...). */
final class SystemControlsPanelBuilder implements PanelBuilder {
    private final PanelFactory factory;

    SystemControlsPanelBuilder(PanelFactory factory) {
        this.factory = factory;
    }

    public PanelProvider build(ConfigurableComponent module) {
        return new RacDiagnosticsView(factory.createSessionInfo().getProvider(), LockOutBootPanel.createStatusEntry(module));
    }
}

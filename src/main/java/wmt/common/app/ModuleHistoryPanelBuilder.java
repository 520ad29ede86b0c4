package wmt.common.app;

import unnamed.DetailPanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;
import unnamed.Scope;
import wmt.common.framework.ConfigurableComponent;

/** The history screen's view of a line interface module: the status history of its parts. */
final class ModuleHistoryPanelBuilder implements PanelBuilder {

    /** Built by PanelFactory, which hands itself in; the module carries all this view needs. */
    ModuleHistoryPanelBuilder(PanelFactory factory) {
    }

    public PanelProvider build(ConfigurableComponent module) {
        Scope scope = module.getScope();
        return new DetailPanel(scope.getProvider(), scope.getScope(), module);
    }
}

/*
 * Builds the lock-out boot panel from the session info of the factory it was built with.
 */
package wmt.common.app;

import unnamed.LockOutBootPanel;
import unnamed.PanelBuilder;
import unnamed.PanelProvider;
import wmt.common.framework.ConfigurableComponent;

/** The Lock Out page: the terminal's lock-out boot time. */
final class LockOutPanelBuilder implements PanelBuilder {
    private final PanelFactory factory;

    LockOutPanelBuilder(PanelFactory factory) {
        this.factory = factory;
    }

    /**
     * Ignores the module: each call asks the factory for session info anew and returns a new
     * panel.
     */
    public PanelProvider build(ConfigurableComponent module) {
        return new LockOutBootPanel(factory.createSessionInfo());
    }
}

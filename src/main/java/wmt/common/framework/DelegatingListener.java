/*
 * Event handler that forwards every event object unchanged to its owning LogicalModelService's
 * handleEvent method.
 */
package wmt.common.framework;

import unnamed.EventHandler;

final class DelegatingListener implements EventHandler {
    DelegatingListener(LogicalModelService owner) {
        this.owner = owner;
    }

    
    private LogicalModelService owner;
    
    public final void onEvent(Object param) {
        owner.handleEvent(param);
    }

}

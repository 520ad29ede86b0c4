/*
 * Callback that asks the stored ProtectionDiagramPanel to update its view each time run is called.
 */
package wmt.common.components;

import unnamed.Callback;

/**
 ActionDelegate
 */
final class ActionDelegate implements Callback {
    private ProtectionDiagramPanel target;

    /**
     Constructor.
     */
    ActionDelegate(ProtectionDiagramPanel panel) {
        target = panel;
    }

    /**
     Updates the view.
     */
    public final void run() {
        target.updateView();
    }
}

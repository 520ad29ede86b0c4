/*
 * Forwards every list-selection change to the bundle panel's selection handler, without reading
 * anything from the event itself.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class BundleSelectionListener implements ListSelectionListener {
    
    private CircuitBundlePanel owner;

    BundleSelectionListener(CircuitBundlePanel owner) {
        this.owner = owner;
    }
    
    public void valueChanged(ListSelectionEvent event) {
        owner.selectionHandler.selectionChanged();
    }

}

package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener2 implements ListSelectionListener {
    
    private CircuitBundlePanel owner;

    SelectionChangeListener2(CircuitBundlePanel owner) {
        this.owner = owner;
    }
    
    /**
     * Runs on every selection event, including those where getValueIsAdjusting is true.
     */
    public void valueChanged(ListSelectionEvent event) {
        owner.selectionHandler.selectionChanged();
    }

}

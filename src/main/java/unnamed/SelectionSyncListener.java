package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to checkbox state changes.
 */
final class SelectionSyncListener implements ActionListener {

    private DhcpServerPanel owner;

    /**
     * Creates a new listener.
     *
     * @param panel panel to update
     */
    SelectionSyncListener(DhcpServerPanel panel) {
        this.owner = panel;
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public final void actionPerformed(ActionEvent event) {
        // The checkbox state goes into the model before refresh, so the refresh shows the new DHCP
        // setting.
        this.owner.model.setDhcpEnabled(this.owner.enableDhcpBox.isSelected());
        this.owner.refresh();
    }
}

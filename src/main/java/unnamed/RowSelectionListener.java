/*
 * Follows the server table's selection in IpConnectPanel: scrolls the selected row into view and
 * copies its endpoint's address into the IP address field.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import wmt.common.app.RadioEndpoint;

final class RowSelectionListener implements ListSelectionListener {

    private IpConnectPanel owner;


    RowSelectionListener(final IpConnectPanel ipConnectPanel) {
        super();
        this.owner = ipConnectPanel;
    }


    public final void valueChanged(final ListSelectionEvent event) {
        int index;
        // A negative index means no row is selected, and then nothing changes.
        if ((index = this.owner.serverTable.getSelectedRow()) >= 0) {
            this.owner.serverTable.scrollRectToVisible(this.owner.serverTable.getCellRect(index, 0, true));

            // Column -1 is requested; the model's value there is cast to RadioEndpoint.
            this.owner.ipAddressField.setText(((RadioEndpoint) this.owner.tableModel.getValueAt(index, -1)).getAddress());
        }
    }
}

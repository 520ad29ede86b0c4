/*
 * Adds each terminal reported through onSelected to the owner's host list.
 */
package unnamed;

import wmt.common.app.RadioEndpoint;
import wmt.common.app.TerminalDiscoveryListener;

final class TerminalListener implements TerminalDiscoveryListener {

    private IpConnectPanel owner;


    TerminalListener(final IpConnectPanel ipConnectPanel) {
        this.owner = ipConnectPanel;
    }


    public final void onSelected(final RadioEndpoint endpoint) {
        this.owner.hostList.addTerminal(endpoint);
    }


    public final void onError() {
        // Errors are only printed as a fixed line to standard output.
        System.out.println("DiscoveredTerminalTableModel.error");
    }
}

/*
 * Calls IpConnectPanel.cancel for the owning panel on every action event, the same call
 * PowerOffAction makes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetAction implements ActionListener {

    private IpConnectPanel owner;

    ResetAction(IpConnectPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        IpConnectPanel.cancel(owner);
    }
}

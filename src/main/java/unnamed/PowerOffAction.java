/*
 * Calls IpConnectPanel.cancel for the owning panel whenever the action fires; the event's contents
 * are not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PowerOffAction implements ActionListener {

    private IpConnectPanel owner;

    PowerOffAction(IpConnectPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        IpConnectPanel.cancel(owner);
    }
}

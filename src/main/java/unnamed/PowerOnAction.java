/*
 * Calls IpConnectPanel.connect for the owning panel on every action event, whatever its source or
 * command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PowerOnAction implements ActionListener {

    private IpConnectPanel owner;

    PowerOnAction(IpConnectPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        IpConnectPanel.connect(owner);
    }
}

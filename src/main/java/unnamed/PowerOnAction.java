package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PowerOnAction implements ActionListener {

    private ConnectionPanel owner;

    PowerOnAction(ConnectionPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        // Re-establishes the panel's connection.
        ConnectionPanel.reconnect(owner);
    }
}

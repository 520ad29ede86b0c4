package portal.core.protocol.commander;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.RequestType;

/** Sets the chosen object to the value in the Set field. */
final class SetAction implements ActionListener {
    private final ProtocolCommander commander;

    SetAction(ProtocolCommander commander) {
        this.commander = commander;
    }

    public void actionPerformed(ActionEvent event) {
        commander.execute(RequestType.SET);
    }
}
